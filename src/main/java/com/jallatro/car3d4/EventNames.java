/*
 * Holds string constants: eleven snake_case event keys and the digit strings "0" to "8". All are
 * public static and not final, so any code can reassign them.
 */
package com.jallatro.car3d4;

public final class EventNames {

    public static String clickPayCarOk = "click_pay_car_ok";

    public static String clickPayCarNoMoney = "click_pay_car_nomoney";

    public static String clickPay = "click_pay";

    public static String clickCar = "click_car";

    public static String buyCar = "buy_car";

    public static String buyCarOk = "buy_car_ok";

    public static String useSd = "use_sd";

    public static String useCar = "use_car";

    public static String clickItem = "click_item";

    public static String clickItemPay = "click_item_pay";

    public static String clickInterface = "click_interface";

    public static String zero = "0";
    public static String one = "1";
    public static String two = "2";
    public static String three = "3";
    public static String four = "4";
    public static String five = "5";
    public static String six = "6";
    public static String seven = "7";
    public static String eight = "8";

}
