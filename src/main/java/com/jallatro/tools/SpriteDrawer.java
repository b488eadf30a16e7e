package com.jallatro.tools;

import android.opengl.GLU;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.RGBColor;
import com.threed.jpct.TextureManager;
import com.jallatro.carmodel.TextureSize;
import com.jallatro.log.LogUtil;
import com.jallatro.text.TextRenderer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sprite绘图结构类
 */
public final class SpriteDrawer {
    public static TextureManager textures = TextureManager.getInstance();
    /**
     * Must be assigned before any draw call. Each draw overwrites its texture field.
     */
    public static TextureSize layout = null;

    /**
     * Rank is 1 plus the number of entries strictly greater than a, so ties share a rank. Example:
     * a = 5 and b = {7, 5, 3} give 2; an empty b gives 1.
     */
    public static int rankAmong(int a, int[] b) {
    	int rank = 1;
		for (int i = 0; i < b.length; i++) {
			if(a<b[i]) {//排名变大增长1
				rank++;
			}
		}
		return rank;
		
	}
    /**
     * 绘制数字
     */
    public static void drawNumber(FrameBuffer fb, int score, int x, int y,int id) {//动画id(同一段动画的不同image取纹理)
    	// 取数字
    	// 进行绘制
    	if(id<0|score<0) {
    		LogUtil.warn("Draw Num", "绘制输入参数不对");
    		return;
    	}else {
    		
    		numberText =  Integer.toString(score);
    		// Every digit is sized from the digit-0 texture. scoreThresholds[id] is the per-digit
    		// advance in unscaled units, so id must be a valid index into it.
    		layout.texture = textures.getTexture("show"+id+"_"+"num0");
    		for (int i = 0; i <numberText.length(); i++) {
    			int number = numberText.charAt(i);
    			number = number - '0';
    			fb.blit(textures.getTexture("show"+id+"_"+"num" + number), 0, 0, scaleToScreen(x+GameState.scoreThresholds[id]*i, 0),
						scaleToScreen(y, 1), layout.getWidth(), layout.getHeight(),
						layout.getScaledWidth(), layout.getScaledHeight(), 255, false,
						null);
    			
    		}
    	}
	}

 // 单个设置缩放系数
    private static int scaleToScreen(int r, int a) {
    	// a = 0 scales by brakeFactor for X and a = 1 by gripFactor for Y. Any other a returns 0.
    	int f=0;
   	 switch (a) {
        case 0:
            f = (int) (r * GameState.brakeFactor);
            break;
        case 1:
            f = (int) (r * GameState.gripFactor);
            break;
        }
    	return f;
   }
	/**
     * 在指定FrameBuffer中描绘图片
     * @param fb FrameBuffer 缓冲区类
     * @param s String 资源名称
     * @param x int 起始X坐标
     * @param y int Y坐标
     * @param w int 宽度
     * @param h int 长度
     * @param alpha int 透明度
     * @param useCollision boolean 是否按透明方式绘制
     * @param cla RGBColor 填充颜色
     */
    public static void drawImage(FrameBuffer fb, String s, int x, int y, 
            int w, int h, int alpha, boolean useCollision, RGBColor cla) {
        try {
            layout.texture = textures.getTexture(s);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.warn("errs", s);
        }
        if (layout.texture != null) {
            // Only when both w and h are 0 is the texture's own scaled size used. Otherwise w and
            // h are scaled by the same factors as x and y.
            if ((w == 0) && (h == 0)) {
                fb.blit(layout.texture, 0, 0, scaleToScreen(x, 0),
                        scaleToScreen(y, 1), layout.getWidth(), layout.getHeight(),
                        layout.getScaledWidth(), layout.getScaledHeight(), alpha,
                        useCollision, cla);
            } else {
                fb.blit(layout.texture, 0, 0, scaleToScreen(x, 0),
                        scaleToScreen(y, 1), layout.getWidth(), layout.getHeight(), 
                        (int) (w * GameState.brakeFactor),
                        (int) (h * GameState.gripFactor), alpha,
                        useCollision, cla);
            }
        }
    }

    static String numberText;
    static char[] charBuffer;
    
    
    /**
     * 绘制字符串(描绘以 s + 字符 的名称规则)
     * @param fb FrameBuffer 缓冲区类
     * @param text String 描绘内容
     * @param x int 起始X坐标
     * @param y int Y坐标
     * @param s String 资源名称
     * @param space int 间隔
     */
    public static void drawSpacedText(FrameBuffer fb, String text, int x, int y, 
            String s, int space) {
        // Each character selects the texture named s plus that character. space is in unscaled
        // units.
        charBuffer = text.toCharArray();
        for (int i = 0; i < charBuffer.length; i++) {
            drawImage(fb, s + charBuffer[i], x + i * space, y, 0, 0,
                    255, false, null);
        }
    }
    
    /**
     * 绘制字符串(描绘以 s + 字符 的名称规则)
     * 指定绘制尺寸
     * @param fb FrameBuffer 缓冲区类
     * @param text String 描绘内容
     * @param x int 起始X坐标
     * @param y int Y坐标
     * @param s String 资源名称
     * @param space int 间隔
     * @param flatX int 绘制宽度
     * @param flatY int 绘制高度
     */
    public static void drawOffsetText(FrameBuffer fb, String text, int x, int y, 
            String s, int space,int flatX,int flatY) {
        charBuffer = text.toCharArray();
        for (int i = 0; i < charBuffer.length; i++) {
            drawImage(fb, s + charBuffer[i], x + i * space, y,flatX,flatY,
                    255, false, null);
        }
    }

    public static void drawGlText(GL10 grap, String s, int x, int y,
                                  int letterHeight, int max) {
        if (s == null || s.equals(""))
            return;
        grap.glLoadIdentity();
        grap.glMatrixMode(GL10.GL_PROJECTION);
        grap.glLoadIdentity();
        // Origin is top-left with y pointing down, over 800×480 units. After the call the matrix
        // mode is left as projection and blending stays enabled.
        GLU.gluOrtho2D(grap, 0, 800, 480, 0);
        grap.glEnable(GL10.GL_BLEND);
        TextRenderer.drawText(grap, s, x, y, letterHeight, max);
    }
}
