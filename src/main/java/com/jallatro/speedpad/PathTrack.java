/*
 * Places and hit-tests track items in a jPCT world, in one of three kinds chosen by the
 * constructor: a three-part pad, a single arrow, or a list of TrackNode sprites. Pads are placed
 * with placeRandom or placeAt, added with addToWorld and tested with isHit or isReversedHit.
 * Arrows use placeArrow, addArrow, checkArrowHit and animateArrow. Nodes use hitNodeType,
 * showNodes and animateNodes. Fields that belong to the other kinds stay null.
 */
package com.jallatro.speedpad;

import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.carmodel.CarModels;
import com.jallatro.carmodel.Fighter;
import com.jallatro.log.LogUtil;
import com.jallatro.race.ResultScreen;
import com.jallatro.tools.SceneMath;

import java.util.ArrayList;
import java.util.Random;

public final class PathTrack {
    public static int STATE_IDLE=0;
    public static int STATE_ACTIVE=1;
    public static int STATE_DONE=2;
    
	private float animPhase=0.0f;
    
	Object3D[] models=null;
	
	float rotation=0;
	
	Object3D centerModel = null;
	Object3D template = null;
	
	/**
	 * Static and null here, so it must be assigned before addToWorld adds each pad's marker plane
	 * to it.
	 */
	public static ArrayList<Object3D> markers = null;
	
	long elapsedTime=0;
	private int tickCount=0;
	
	private int trackType=0;
	private float speed=0.0f;
	private boolean flagW=false;
	private boolean flagX=false;
	public int stage=0;
	
	Fighter sprite = null;
	long startTime=ResultScreen.gameTime;
	long lastTick=ResultScreen.gameTime;
	/**
	 * Set by addToWorld when models[2] gets the alternate texture; isHit then ignores that part
	 * and isReversedHit reports it.
	 */
	boolean reversed = false;
	
	Object3D arrow=null;

	boolean flagL = false;
	
	public int counter=0;
	
	ArrayList<TrackNode> nodes=null;

	public PathTrack()
	{
		models=new Object3D[3];
		models[0] = new Object3D( CarModels.accelerateModel );
		models[1] = new Object3D( CarModels.accelerateModel );
		models[2] = new Object3D( CarModels.accelerateModel );
	}
	 /**
	  * nType becomes the value checkArrowHit and getArrowType report.
	  */
	 public PathTrack(Object3D template, int nType)
	 {
		 this.arrow = new Object3D(template);
		 this.trackType=nType;
	 }
	public PathTrack(World world, Object3D m,String nodeTexture, SimpleVector pos, float rotInRad)
	{
		nodes=new ArrayList<TrackNode>();
		TrackNode node=new TrackNode(this, world, m, 8, nodeTexture);
		nodes.add(node);
		// Set before placeNode so its height override applies; every node built here ends at y 19.
		this.trackType =8;
		
		node=nodes.get(0);
		
		node.sprite.clearRotation();
		node.sprite.rotateY(rotInRad);
		
		placeNode(pos, 1);
		
	}
	private void placeNode(SimpleVector centerPos, int type)
	{
		Random rand=new Random();
		// n is uniform in 0..4. Cases 0 to 3 take corner 6 or 2 of SceneMath.cornerPointsAt at
		// distance 30 or 15, and case 4 uses centerPos itself. jPCT translate moves relative to
		// the current translation.
		int n=rand.nextInt(5)+0;
		SimpleVector sv = null;
		
		
		Object3D model = this.nodes.get(0).sprite;
		switch (n)
		{
			case 0:
				sv = SceneMath.cornerPointsAt(model, 30F, centerPos)[6];
				if(this.trackType==7)
				{
					sv.y=-8f;
					model.translate(sv);
				}else if(this.trackType==8)
				{
					sv.y=19f;
					model.translate(sv);
				}else 
					model.translate(sv);
				break;
	
			case 1:
				sv = SceneMath.cornerPointsAt(model, 15F, centerPos)[6];
				if(this.trackType==7)
				{
					sv.y=-8f;
					model.translate(sv);
				}else if(this.trackType==8)
				{
					sv.y=19f;
					model.translate(sv);
				}else 
					model.translate(sv);
				break;

			case 2:
				sv = SceneMath.cornerPointsAt(model, 15F, centerPos)[2];
				if(this.trackType==7)
				{
					sv.y=-8f;
					model.translate(sv);
				}else if(this.trackType==8)
				{
					sv.y=19f;
					model.translate(sv);
				}else 
					model.translate(sv);
				break;
	
			case 3:
				sv = SceneMath.cornerPointsAt(model, 30F, centerPos)[2];
				if(this.trackType==7)
				{
					sv.y=-8f;
					model.translate(sv);
				}else if(this.trackType==8)
				{
					sv.y=19f;
					model.translate(sv);
				}else 
					model.translate(sv);
				break;
	
			case 4:
				if(this.trackType==7)
				{
					// This writes into the caller's vector, whose y stays changed after the call.
					centerPos.y=-8f;
					model.translate(centerPos);
				}else if(this.trackType==8)
				{
					centerPos.y=19f;
					model.translate(centerPos);
				}else 
					model.translate(centerPos);
				break;
	
		}
		for(int i=0;i<nodes.size();i++)
		{
			nodes.get(i).sprite.setScale(0.5f);
		}
	}
	

	public int getTrackType()
	{
		return trackType;
	}
	
	public void rotateArrow(float x1, float x2, float x3)
	{
		if(arrow != null)
		{
			arrow.clearRotation();
			// Only the Y angle is applied; x2 and x3 are ignored.
			rotation = x1;
			arrow.rotateY(x1);
		}
	}
	
	public void setStage(int stage)
	{
		this.stage = stage;
	}
	
	public void placeRandom(SimpleVector centerPos)
	{
		Random rand=new Random();
		// Same random choice as placeNode for models[0], with distance 29 instead of 30 and no
		// height override.
		int n=rand.nextInt(5)+0;
		SimpleVector sv=null;
		switch (n)
		{
			case 0:
				sv = SceneMath.cornerPointsAt(models[0], 29F, centerPos)[6];
				models[0].translate(sv);
				break;
	
			case 1:
				sv = SceneMath.cornerPointsAt(models[0], 15F, centerPos)[6];
				models[0].translate(sv);
				break;

			case 2:
				sv = SceneMath.cornerPointsAt(models[0], 15F, centerPos)[2];
				models[0].translate(sv);
				break;
	
			case 3:
				sv = SceneMath.cornerPointsAt(models[0], 29F, centerPos)[2];
	
				models[0].translate(sv);
				break;
	
			case 4:
				models[0].translate(centerPos);
				break;
	
		}
		 
		//平移加速效果
		models[1].translate(
				SceneMath.cornerPoints(models[0], 25F)[4]);
		models[2].translate(
			SceneMath.cornerPoints(models[0], 25F)[0]);
		
		models[0].setAdditionalColor(255, 255, 255);
		models[1].setAdditionalColor(255, 255, 255);
		models[2].setAdditionalColor(255, 255, 255);
		LogUtil.warn("YUAN", "O的位置："+models[0].getTransformedCenter()
				+"1的位置："+models[1].getTransformedCenter()
				+"2的位置："+models[2].getTransformedCenter());
	}

	/**
	 * Fixed choice: idx 0 to 4 gives distances 40, 18, 0, 18, 40 from corners 6, 6, 6, 2, 2. Any
	 * other idx leaves models[0] in place but still offsets the other two from it, at spacing 40.
	 */
	public void placeAt(SimpleVector centerPos,int idx)
	{
		SimpleVector sv=null;
		switch (idx)
		{
			case 0:
				sv = SceneMath.cornerPointsAt(models[0], 40F, centerPos)[6];
				models[0].translate(sv);
				break;
	
			case 1:
				sv = SceneMath.cornerPointsAt(models[0], 18F, centerPos)[6];
				models[0].translate(sv);
				break;

			case 2:
				sv = SceneMath.cornerPointsAt(models[0], 0F, centerPos)[6];
				models[0].translate(sv);
				break;
	
			case 3:
				sv = SceneMath.cornerPointsAt(models[0], 18F, centerPos)[2];
	
				models[0].translate(sv);
				break;
	
			case 4:
				sv = SceneMath.cornerPointsAt(models[0], 40F, centerPos)[2];
				models[0].translate(sv);
				break;
		}
		 
		//平移加速效果
		models[1].translate(
				SceneMath.cornerPoints(models[0], 40F)[4]);
		models[2].translate(
			SceneMath.cornerPoints(models[0], 40F)[0]);
		
		models[0].setAdditionalColor(255, 255, 255);
		models[1].setAdditionalColor(255, 255, 255);
		models[2].setAdditionalColor(255, 255, 255);
		LogUtil.warn("YUAN", "O的位置："+models[0].getTransformedCenter()
				+"1的位置："+models[1].getTransformedCenter()
				+"2的位置："+models[2].getTransformedCenter());
	}
	public void addToWorld(World world)
	{
		for(int i=0;i<3;i++)
		{
			models[i].build();
			models[i].strip();
			world.addObject(models[i]);
			if(i!=2)
			{
				models[i].setTexture("it_jiasu");
			}
		}
		
		// Half the time models[2] gets the alternate texture and the pad is marked reversed.
		boolean nextBoolean = new Random().nextBoolean();
		if(nextBoolean)
		{
			models[2].setTexture("it_jiasu");
		}
		else 
		{
			reversed = true;
			models[2].setTexture("it_jiasu_x");
		}
		
		Object3D object3D = Primitives.getPlane(1, 10f);
		
		RGBColor rgb = new RGBColor(255, 255, 255);
		object3D.setAdditionalColor(rgb);
		 
		object3D.setTexture("obj_jiantou");
		object3D.setTransparency(255);
		
		// Reads models[0]'s center, so call this after placing; the plane sits at its x and z, at
		// y -15, facing the camera.
		SimpleVector oCenter = models[0].getTransformedCenter();
		
		object3D.translate( oCenter.x,-15,oCenter.z);
		
		object3D.setBillboarding(true);
		markers.add(object3D);
		world.addObject(object3D);
	}
	public int getStage()
	{
		return this.stage;
	}
	public void rotateParts(float x1, float x2, float x3)
	{
		// Rotations are cleared first so each angle is absolute, not added to the last one.
		rotation =x1;
		for(int i=0;i<models.length;i++)
		 {
			models[i].clearRotation();
		 }
		 models[0].rotateY(x1);
		 models[1].rotateY(x2);
		 models[2].rotateY(x3);
	}
	public void placeArrow(SimpleVector centerPos, int idx)
	{
		SimpleVector sv = null;
		// idx is ignored; the arrow always goes to corner 6 at distance 18.
		sv = SceneMath.cornerPointsAt(arrow, 18F, centerPos)[6];
		arrow.translate(sv);
		
		arrow.setAdditionalColor(255, 255, 255);
	}
	public void addArrow(World world) {
		world.addObject(this.arrow);
	}
	public boolean isHit(SimpleVector pos)
	{
		// Radius 10, checked in the order 0, 2, 1. On a reversed pad, a point 5 from models[2] and
		// 5 from models[1] stops at models[2] and returns false.
		if(models==null||models[2]==null||models[0]==null||models[1]==null) return false;
		
		float radius = 10;
		
		if (pos.distance(models[0].getTransformedCenter()) < radius) 
		{
			return true;
		}		else
		if (pos.distance(models[2].getTransformedCenter()) < radius) 
		{
			// 反向板不算碰撞
			return !reversed;
		}
		else if (pos.distance(models[1].getTransformedCenter()) < radius) 
		{
			return true;
		}
		return false;
	}
	
	
	public int getArrowType()
	{
		if(this.arrow != null)
			return this.trackType;
		return -1;
	}
	
	public void removeArrow(World world)
	{
		// Skipped unless the world holds an object with the arrow's name.
		if( arrow != null && world.getObjectByName(arrow.getName()) != null)
			world.removeObject(arrow);
	}
	

	
	public boolean isReversedHit(SimpleVector pos)
	{
		if(models==null||models[2]==null) return false;
		
		float radius = 10;
		{
			if (pos.distance(models[2].getTransformedCenter()) < radius
					&& reversed) 
			{
					return true;
			}
		}
		return false;
	}
	public int hitNodeType(SimpleVector pos)
	{
		if(nodes==null)return -1;
		// The first node within 20 decides. A visible node is hidden and its index returned, so it
		// counts once until showNodes. A hidden node returns -1 without checking later nodes.
		for(int i=0;i<nodes.size();i++)
		{
			if(nodes.get(i).sprite.getTransformedCenter().distance(pos)<20f)
			{
				if(nodes.get(i).sprite.getVisibility()==true)
				{
					nodes.get(i).sprite.setVisibility(false);
					return nodes.get(i).index;
				}
				else 
					return -1;
			}
		}
		return -1;
	}
	public void showNodes() {
		if(this.nodes!=null)
		for(int i=0; i<nodes.size(); i++)
		{
			nodes.get(i).sprite.setVisibility(true);
		}
	}
	
	public int checkArrowHit(SimpleVector pos)
	{ 
        if(arrow != null &&  arrow.getTransformedCenter().distance(pos) < 20f)
			return this.trackType;
        
		return -1;
	}
	/**
	 * 节点类型为 7、8、9 或 10 时闪动
	 */
	public void animateNodes()
	{
		if (nodes == null)
			return;
		for (int i = 0; i < nodes.size(); i++) 
		{
			// trackType is per instance, so either every node advances or none does.
			if(
					this.trackType==7 
				|| this.trackType==8
				|| this.trackType==10 
				 || this.trackType==9 
			)
			{
				this.nodes.get(i).sprite.advance(0.01f,100000, 1);
			}
		}
		
	}

	public void animateArrow()
	{
		if (arrow != null)
		{
			// The phase grows 0.002 per call and wraps to 0 once above 1.0, so one loop takes
			// about 500 calls.
			animPhase += 0.002f;
			arrow.animate(animPhase, 1);
			if (animPhase > 1.0f)
				animPhase = 0.0f;
		}
		
	}
}
