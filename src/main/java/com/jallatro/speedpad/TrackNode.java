/*
 * Wraps one Fighter sprite for PathTrack's node mode, made visible and added to world on
 * construction.
 */
package com.jallatro.speedpad;

import com.threed.jpct.Object3D;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.jallatro.carmodel.Fighter;
import com.jallatro.tools.GameState;

public final class TrackNode {
	int index=-1;
	Fighter sprite=null;
	final PathTrack owner;
	
	TrackNode(PathTrack paramPathTrack, World world, Object3D m, int t, String texture)
	{
		owner = paramPathTrack;
		this.sprite=null;
		this.index=-1;
		this.sprite=new Fighter(m, GameState.modeIndex,"");	
		// hitNodeType returns this value when the node is collected.
		this.index=8;
		TextureManager.getInstance().containsTexture(texture);
		sprite.setVisibility(true);
		
		world.addObject(sprite);
	}
	


}
