/*
 * Maps diamond-purchase item codes to the SDK pay code and to an order subject text and price.
 */
package com.jallatro.IAP;

import com.jallatro.car3d4.SelfLog;

public class DataUtil {
	static String seeYou="xx";
	static String mykey="go";
	static int code=3000088;
	static int move=9895001;
	
	/**
	 * Static, so every DataUtil instance sees the price written by the latest getSubject call.
	 */
	public static String price="2";
	
	public String getPayCode(String itemCode)
	{ 
		// The pay code is the decimal text of code followed by that of move plus an item offset;
		// "200" and any unmatched string get offset 0, and for example "1500" gets move+3.
		String paycode= code+""+move;
		if(itemCode.equals("200")){
			paycode= code+""+move;
		}else
		if(itemCode.equals("600")){
			paycode=code+""+(move+1);
		}else if(itemCode.equals("1000")){
			paycode=code+""+(move+2);
		}else if(itemCode.equals("1500")){
			paycode=code+""+(move+3);
		}else if(itemCode.equals("1900")){
			paycode=code+""+(move+4);
		}else if(itemCode.equals("2900")){
			paycode=code+""+(move+5);
		}else if(itemCode.equals("3200")){
			paycode=code+""+(move+6);
		}
		
		return paycode;
	}
	
	public String getSubject(StringBuffer sb,int itemCode){
		
			SelfLog.log("itemCode:"+itemCode);
			String subtmp="元购买钻石";
			int count=0;
			// Each branch sets price and appends price, subject text and count to sb; 3200 appends
			// no count. A code matching no branch leaves sb untouched and returns price unchanged.
			if(itemCode==200)
			{
				price="2";
				count=200;
				sb.append(price+subtmp+count);
			}else 
			if(itemCode==600){	
				price="5";
				count=650;
				sb.append(price+subtmp+count);
			}else if(itemCode==1000){	
				price="8";
				count=1088;
				sb.append(price+subtmp+count);
			}else if(itemCode==1500){
				
				price="13";
				count=1666;
				sb.append(price+subtmp+count);
			}else if(itemCode==1900){
				
				price="16";
				count=2200;
				sb.append(price+subtmp+count);
			}else if(itemCode==3200){
				
				subtmp="元购买超值月卡";
				price="16";
				sb.append(price+subtmp);
			}else if(itemCode==2900){
				
				price="25";
				count=3666;
				sb.append(price+subtmp+count);
			}else if(itemCode==6000){
				
				price="55";
				count=7800;
				sb.append(price+subtmp+count);
			}else if(itemCode==20000){
				
				price="180";
				count=28800;
				sb.append(price+subtmp+count);
			}else if(itemCode==50000){
				
				price="450";
				count=80000;
				sb.append(price+subtmp+count);
			}
			return price;
		}


}
