package com.jallatro.race;

import com.app.model.gift.Gift;
import com.game.model.ladder.LadderChallenge;
import com.game.core.goal.Goal;
import com.threed.jpct.FrameBuffer;
import com.jallatro.carmodel.Fighter;
import com.jallatro.speedpad.SpeedPadManager;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SpriteDrawer;
import java.util.List;

/**
 * Draws the goal panel and its reward list on the result screen. The fields are static, so every
 * caller shares one animation state and one frameBuffer.
 */
public class ResultScreen extends BaseScene {
	public static Fighter player;
	public static Fighter[] cars;
	
	 public static LadderChallenge callback;

	public static SpeedPadManager scoreManager = null;
	
	public static FrameBuffer frameBuffer;
	 
	 protected static boolean showResult=false;
	 
	 protected static boolean flagQ=false;
	 
	 protected static int animFrame2=0;
	 protected static boolean animDone=false;
	 static int countdown2=8;
	 
	 static int itemSpacing=27;
	 
	 /**
	  * type 0 measures progress by getPveNum and type 1 by getTaskCount. Any other type leaves
	  * progress at 0, so the full target is shown as remaining. goals must hold at least two
	  * entries, because only the entry at index 1 is read.
	  */
	 public static void drawResult(int type,List goals,int ox,int oy) {
		 int progress=0;
		 if(type==0){
			 progress=GameState.getPveNum();
		 }
		 else if(type==1){
			 progress=GameState.getTaskCount(); 
		 }
		 
		 if(showResult){
			 if(flagQ){
			    // animFrame2 rises by one per call, so the zoom runs for frames 1 to 19. All state
			    // is static, so it only replays after animFrame2 is set back to 0 and animDone to
			    // false.
			    if(++animFrame2<20){
			    	SpriteDrawer.drawImage(frameBuffer, "new_back_2", ox, oy, 0, 0, 255, false, null);	 
			    	// The badge shrinks toward its resting spot at ox+155, oy. At frame 1 the
			    	// offset is 190, so it is drawn 254 wide at ox-35, oy-190. At frame 19 the
			    	// offset is 10, so it is drawn 74 wide at ox+145, oy-10.
			    	SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", ox+155-(200-animFrame2*10), oy-(200-animFrame2*10), (200-animFrame2*10)+64, (200-animFrame2*10)+64, 255, false, null);		    	
				 	SpriteDrawer.drawImage(frameBuffer, "text_title"+((Goal)goals.get(1)).getType(), ox+10, oy+10, 0, 0, 255, false, null);
				 	if(((Goal)goals.get(1)).getType()==6){
				 		SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()/1000+"M", ox+10, oy+50,"new_num_mubiao_", 40);
				 		SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_3", ox+85, oy+100, 0, 0, 255, false, null);
				 		// Target and progress are each divided by 1000 before subtracting, so
				 		// partial units are dropped on both sides. For example, target 5500 and
				 		// progress 1800 give 5 - 1 = 4.
				 		if((((Goal)goals.get(1)).getTarget())/1000-progress/1000<=0){
				 			// Each character shifts the text 4 pixels left to roughly center it on
				 			// ox+132. For example, "12" is drawn from ox+124. A negative remainder
				 			// counts its minus sign too.
				 			int drawx=("" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000)).length()*4;
						    SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);
				 	    }
				 		else{
				 			int drawx=("" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000)).length()*4;
					        SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);				 			
				 		}
				 	}
				    else{
				    	SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()+"C", ox+20, oy+50, "new_num_mubiao_", 40);
					    SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_cishu", ox+85, oy+100, 0, 0, 255, false, null);
					 	int drawx=("" + (((Goal)goals.get(1)).getTarget()-progress)).length()*4;
					 	SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()-progress), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);				    
				    }
			    }
			    else if(animFrame2==20){
			    	animDone = true;	
			    	SpriteDrawer.drawImage(frameBuffer, "new_back_2", ox, oy, 0, 0, 255, false, null);
			    	SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", ox+155, oy, 0, 0, 255, false, null);
			    	SpriteDrawer.drawImage(frameBuffer, "new_text_mubiaojiangli", ox+10, oy+10, 0, 0, 255, false, null);//目标奖励
			    	drawGoalRewards((Goal) goals.get(1), ox+30, oy+45);
			    }
			    else{
			    	// Pinning the counter at 21 sends every later call back into this branch and
			    	// keeps the increment from growing without bound.
			    	animFrame2=21;
					// countdown2 is not changed in this method. The rewards stay shown while it is
					// above zero, and the goal panel returns once it reaches zero.
					if (countdown2 > 0) { 
					   	SpriteDrawer.drawImage(frameBuffer, "new_back_3", ox, oy, 0, 0, 255, false, null);
					   	SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", ox+155, oy, 0, 0, 255, false, null);
					   	SpriteDrawer.drawImage(frameBuffer, "new_text_mubiaojiangli", ox+10, oy+10, 0, 0, 255, false, null);//目标奖励
					   	drawGoalRewards((Goal) goals.get(1), ox+30, oy+45);
					}
					else if(countdown2 <= 0){
				    	SpriteDrawer.drawImage(frameBuffer, "new_back_1", ox, oy, 0, 0, 255, false, null);	 
					 	SpriteDrawer.drawImage(frameBuffer, "text_title"+((Goal)goals.get(1)).getType(), ox+10, oy+10, 0, 0, 255, false, null);
					 	if(((Goal)goals.get(1)).getType()==6){
					 		SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()/1000+"M", ox+20, oy+50,"new_num_mubiao_", 40);
					 		SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_3", ox+85, oy+100, 0, 0, 255, false, null);
					 		int drawx=("" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000)).length()*4;
					        SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);
					 	}
					    else{
					    	SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()+"C", ox+20, oy+50, "new_num_mubiao_", 40);
						    SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_cishu", ox+85, oy+100, 0, 0, 255, false, null);
						 	int drawx=("" + (((Goal)goals.get(1)).getTarget()-progress)).length()*4;
						 	SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()-progress), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);				    
					    }
				    }  
			    }
		    }
			else{
				SpriteDrawer.drawImage(frameBuffer, "new_back_2", ox, oy, 0, 0, 255, false, null);
		    	SpriteDrawer.drawImage(frameBuffer, "new_text_mubiaojiangli", ox+10, oy+10, 0, 0, 255, false, null);//目标奖励
		    	if(((Goal)goals.get(1)).getType()==6){
		    		SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()/1000+"M", ox+10, oy+50,"new_num_mubiao_", 40);
		    		SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_3", ox+85, oy+100, 0, 0, 255, false, null);
		    		int drawx=("" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000)).length()*4;
			        SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);
		    	}
			    else{
			    	SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()+"C", ox+20, oy+50, "new_num_mubiao_", 40);
				    SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_cishu", ox+85, oy+100, 0, 0, 255, false, null);
				    int drawx=("" + (((Goal)goals.get(1)).getTarget()-progress)).length()*4;
				    SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()-progress), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);			    
			    }
			}
		}
		else{
			SpriteDrawer.drawImage(frameBuffer, "new_back_1", ox, oy, 0, 0, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "text_title"+((Goal)goals.get(1)).getType(), ox+10, oy+10, 0, 0, 255, false, null);
			if(((Goal)goals.get(1)).getType()==6){
				SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()/1000+"M", ox+10, oy+50,"new_num_mubiao_", 40);
				SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_3", ox+85, oy+100, 0, 0, 255, false, null);
				int drawx=("" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000)).length()*4;
		        SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);
			}
			else{
				SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()+"C", ox+20, oy+50, "new_num_mubiao_", 40);
				SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_cishu", ox+85, oy+100, 0, 0, 255, false, null);
				int drawx=("" + (((Goal)goals.get(1)).getTarget()-progress)).length()*4;
				SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()-progress), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);
			}
		}
	 }
	 
	    /**
	     * player, its linked object and scoreManager must be non-null. Null entries in cars are
	     * skipped.
	     */
	    private static void applyVisibility(int visibility, boolean activate) {
	        player.getBody().setVisibility(visibility);
	        player.getBody().setActive(true);
	        player.getLinkedObject().getBody().setActive(true);

	        scoreManager.setActive(true);

	        for (int i = 0; i < cars.length; i++) {
	            if (cars[i] != null) {
	            	cars[i].getBody().setVisibility(visibility);
	            	cars[i].getBody().setActive(true);
	            	cars[i].getLinkedObject().getBody().setActive(true);
	            }
	        }
	    }
	    
	    public static void setChallenge(LadderChallenge lr)
	    {
	    	callback=lr;
	    }
	    
	    /**
	     * Each gift takes the row matching its list index: row i is drawn at y+5+27*i. Gifts with
	     * an unhandled id leave their row blank instead of closing the gap. A null goal draws
	     * nothing.
	     */
	    private static void drawGoalRewards(Goal goal,int x,int y){//每个item高itemSpacing
	    	int i=0;
	    	y+=5;
	    	if(goal!=null){
			    for(i=0;i<goal.getGifts().size();i++){
			    	switch(((Gift)goal.getGifts().get(i)).getId()){
				    	case 3:
				    			SpriteDrawer.drawImage(frameBuffer, "gameover_ljinbi", x, y+itemSpacing*i, 25, 25, 255, false, null);
				    			SpriteDrawer.drawSpacedText(frameBuffer, "+"+((Gift)goal.getGifts().get(i)).getValue()+"G", x+30, y+itemSpacing*i, "text_num", 12); 
				    			break;
				    	case 4:
								SpriteDrawer.drawImage(frameBuffer, "gameover_lzuanshi", x, y+itemSpacing*i, 25, 25, 255, false, null);
								SpriteDrawer.drawSpacedText(frameBuffer, "+"+((Gift)goal.getGifts().get(i)).getValue()+"Z", x+30, y+itemSpacing*i, "text_num", 12); 
				    			break;
				        case 1:
				        		SpriteDrawer.drawImage(frameBuffer, "new_gameover_jiazhi", x, y+itemSpacing*i, 25, 25, 255, false, null);	
				        		SpriteDrawer.drawImage(frameBuffer, "new_rybzh_text", x+30, y+itemSpacing*i, 0, 0, 255, false, null);	
				        		break;
				        case 9:
				        	
				        if(((Gift) goal.getGifts().get(i)).getTypeId() == 0) {
			    					SpriteDrawer.drawImage(frameBuffer, "gameover_daodan", x, y+itemSpacing*i, 25, 25, 255, false, null);
			    				} 
				        else if (((Gift) goal.getGifts().get(i)).getTypeId() == 1)  {
			    					SpriteDrawer.drawImage(frameBuffer, "gameover_gongji", x, y+itemSpacing*i, 25, 25, 255, false, null); 
			    				}
				        else if (((Gift) goal.getGifts().get(i)).getTypeId() == 2)  {
				        	 
				        		SpriteDrawer.drawImage(frameBuffer, "gameover_chc", x, y+itemSpacing*i, 25, 25, 255, false, null); 
				        }
				        SpriteDrawer.drawSpacedText(frameBuffer, "+"+((Gift)goal.getGifts().get(i)).getValue(), x+30, y+itemSpacing*i, "text_num", 12); 
				        		break;
				        case 6:
								SpriteDrawer.drawImage(frameBuffer, "new_gameover_cheshou", x, y+itemSpacing*i, 25, 25, 255, false, null);
								// A value of 3 adds the B letter and 2 adds the C letter. Any
								// other value shows only the icon and label.
								if(((Gift)goal.getGifts().get(i)).getValue()==3){
								   SpriteDrawer.drawImage(frameBuffer, "new_B_text", x+30, y+itemSpacing*i, 20, 20, 255, false, null);
								}
								else if(((Gift)goal.getGifts().get(i)).getValue()==2){
								   SpriteDrawer.drawImage(frameBuffer, "new_C_text", x+30, y+itemSpacing*i, 20, 20, 255, false, null);
								}
								SpriteDrawer.drawImage(frameBuffer, "new_cheshou_text", x+40, y+itemSpacing*i, 20, 20, 255, false, null);
			    			break;
				        default:
				        	break;
			    	    }
			    }
			    
	    	}
	    	
	    	   
	    }

}
