/*
 * OpenGL scene renderer that spreads setup over its first frames: the first frame draws nothing,
 * the second initializes the menu and then the game, and later frames draw the menu or the game
 * depending on the surface view's viewMode. resize replaces the two shared frame buffers with new
 * ones sized to the surface. init loads the font and sets the stage back to its start.
 */
package com.jallatro.race;

import android.content.Context;

import com.threed.jpct.FrameBuffer;
import com.jallatro.carmodel.TextureSize;
import com.jallatro.text.AssetPath;
import com.jallatro.text.TextRenderer;
import com.jallatro.tools.SpriteDrawer;

import javax.microedition.khronos.opengles.GL10;

public final class GameRenderer2 extends BaseScene {
  private Context context;
  /**
   * Stage 0 waits one frame, 1 initializes and 2 draws; it is static, so it is shared by every
   * instance.
   */
  public static int renderState = 0;
  public GameSurfaceView scene;
  /**
   * Boxed counter, incremented on every frame, setup frames included.
   */
  public static Long frameCounter = Long.valueOf(0L);

  public GameRenderer2(Context paramContext, GameSurfaceView paramGameSurfaceView)
  {
    this.context = paramContext;
    this.scene = paramGameSurfaceView;
  }

  @Override
  public final void drawFrame(GL10 gl)
  {
    frameCounter = Long.valueOf(1L + frameCounter.longValue());
    if (renderState == 0) {
      renderState = 1;
      return;
    }
    if (renderState == 1) {
      renderState = 2;
      this.scene.menu.init(gl);
      // The start time is stored after menu setup and before game setup.
      GameConfig.startTime = System.currentTimeMillis();
      this.scene.game.init(gl);
      return;
    }
    if (renderState == 2) {
	    // Any viewMode other than 0 or 1 draws nothing on that frame.
	    if (this.scene.viewMode == 0) {
	        this.scene.menu.drawFrame(gl);
	    }
	    else if (this.scene.viewMode == 1)
	    	this.scene.game.drawFrame(gl);
    }

  }

  @Override
  public final void resize(GL10 gl, int paramInt1, int paramInt2)
  {
    if (GameConfig.sceneBuffer != null)
    {
      // The old buffers are disposed before they are replaced, so each resize keeps one buffer of
      // each kind.
      GameConfig.sceneBuffer.dispose();
    }
    GameConfig.sceneBuffer = new FrameBuffer(gl, paramInt1, paramInt2);
    if (ResultScreen.frameBuffer != null)
    {
      ResultScreen.frameBuffer.dispose();
    }
    ResultScreen.frameBuffer = new FrameBuffer(gl, paramInt1, paramInt2);
  }

  @Override
  public final void init(GL10 gl)
  {
    TextRenderer.load(new AssetPath("car3d_ziti.ttf" ), new AssetPath("car3d_ziti.ttf"));
    // Resetting to 0 means the menu and game are initialized again on the frames after each init
    // call.
    renderState = 0;
    SpriteDrawer.layout = TextureSize.getInstance();
  }
}
