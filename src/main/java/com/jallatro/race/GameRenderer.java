/*
 * Draws the race scene on a GLSurfaceView. onSurfaceCreated builds the sky box world once and
 * places the player and rival cars, and onSurfaceChanged rebuilds the jPCT frame buffer at the
 * surface size. onDrawFrame moves both cars, renders the 3D scene with sprite overlays, then draws
 * text in an 800x480 screen projection. The static mode chooses the per-frame work; only mode 1
 * has any, so other values just render the world. playerCar, rivalCar and context must be set from
 * outside before the surface is created, since setup uses them without creating them.
 */
package com.jallatro.race;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Logger;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.threed.jpct.util.MemoryHelper;
import com.threed.jpct.util.SkyBox;
import com.jallatro.collision.CollisionHandler;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.carmodel.CarModels;
import com.jallatro.carmodel.Fighter;
import com.jallatro.carmodel.TextureLoader;
import com.jallatro.audio.SoundManager2;
import com.jallatro.text.AssetPath;
import com.jallatro.text.TextRenderer;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.wallet.Wallet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 赛车主界面的3D场景渲染器
 */
public final class GameRenderer implements GLSurfaceView.Renderer {
    /**
     * Stored on every surface creation for code that needs the GL configuration later.
     */
    public static EGLConfig eglConfig; // GLSurfaceView的EGL配置
    public static int mode = 1; // 设为游戏状态

    public TextureLoader carFactory; // 车体工厂
    public Wallet sceneData; // 场景数据
    public Context context;
    public Fighter playerCar; // 玩家车
    public Fighter rivalCar;// ai车
    private FrameBuffer frameBuffer;
    private RGBColor clearColor = RGBColor.BLACK;
    public SkyBox skyBox;
    public World world;

    // 绘制图形
    @Override
    public final void onDrawFrame(GL10 gl) {
        // 绘制线程
        try {
            switch (mode) {
            case 1:
                // Movement is a fixed step per frame, so speed depends on frame rate: at 60 frames
                // the player advances 0.18 along z per second and the rival 0.06.
                playerCar
                        .translate(0.000000000e+0f, 0.000000000e+0f, 3.000000000e-3f);
                rivalCar.translate(0.000000000e+0f, 0.000000000e+0f,
                        1.000000000e-3f);
                playerCar.checkForCollision(playerCar.getZAxis(), 0.4f);
                break;
            }

            frameBuffer.clear(clearColor);
            world.renderScene(frameBuffer);
            world.draw(frameBuffer);


            switch (mode) {

            case 1:

                SpriteDrawer.drawNumber(frameBuffer, sceneData.loadBalance(),
                        200, 250, 0);
                SpriteDrawer.drawImage(frameBuffer, "it_jiasu_txt", 100, 100,
                        0, 0, 10, false, null);
                break;
          

            }
            frameBuffer.display();

            // After the frame buffer is displayed, the projection is switched to screen space for
            // the text pass.
            gl.glLoadIdentity();
            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();
            // Maps x 0 to 800 and y 480 to 0, so (0, 0) is the top-left corner and text
            // coordinates are in an 800x480 layout whatever the real surface size.
            GLU.gluOrtho2D(gl, 0.000000000e+0f, 8.000000000e+2f,
                    4.800000000e+2f, 0.000000000e+0f);
            gl.glEnable(GL10.GL_BLEND);

            switch (mode) {

            case 1:
                TextRenderer.drawText(gl, "你的，", 400, 200, 40, 6);
                TextRenderer.drawText(gl, "" + CarModels.counter, 500, 200, 40,
                        6);

                break;
             
            }

        } catch (Exception e) {
            // Any failure is caught per frame, so the renderer keeps getting draw calls; the next
            // frame starts again from the top.
            e.printStackTrace();
            Logger.log("Drawing thread terminated!", 2);
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        // The previous buffer is disposed before a new one is built at the new size.
        if (frameBuffer != null) {
            frameBuffer.dispose();
        }
        frameBuffer = new FrameBuffer(gl, width, height);
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        TextRenderer.load(new AssetPath("car3d_ziti.ttf"), new AssetPath(
                "car3d_ziti.ttf"));

        // Scene setup runs only while masterActivity is null and sets it at the end, so later
        // surface recreations keep the existing world and cars.
        if (MainActivity.masterActivity == null) {

            carFactory = new TextureLoader(context);
            sceneData = new Wallet();

            skyBox = new SkyBox("sky_0_other", "sky_0_other", "sky_0_other",
                    "sky_0_other", "sky_0_top", "sky_0_top", 1800);
            world = skyBox.getWorld();

            // 播放本体默认音乐
            SoundManager2.playMusicAsset("car3d_saidao1.ogg");
            // Both cars are placed 1 apart along z and scaled to 0.2 before strip() and
            // createPath() are called on them.
            world.addObject(playerCar);
            world.addObject(rivalCar);
            playerCar.setScale(0.2f);
            rivalCar.setScale(0.2f);
            playerCar.setTranslation(new SimpleVector(0.0f, 0.5f, 5.0f));
            rivalCar.setTranslation(new SimpleVector(0.0f, 0.5f, 6.0f));
            playerCar.strip();
            rivalCar.strip();
            playerCar.createPath();
            rivalCar.createPath();
            // The rival carries the collision listener, the counterpart of the checkForCollision
            // call the player car makes in each frame.
            rivalCar.addCollisionListener(new CollisionHandler());
            MemoryHelper.compact();
            if (MainActivity.masterActivity == null) {
                MainActivity.masterActivity = MainActivity.instance;
            }
        }
        GameRenderer.eglConfig = config;
    }
}
