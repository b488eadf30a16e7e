/*
 * Loads, keeps and saves the game's static catalog of cars, skills, racers, tracks and props as
 * JSON. Text reaches the five static JSON strings in one of two ways: getLocalCarsData reads it
 * from the private file cars_info, or saveData serializes lists passed to it and also writes that
 * file. loadData then turns the strings into model lists through the five parse methods and hands
 * the lists to the catalog singletons. Each parser and saveData address fields by position in the
 * matching key array, so reading and writing share one key order. One lazily created instance
 * holds the parsed lists, the player's own lists and the split gift description lines of some
 * tracks.
 */
package com.jallatro.data;

import com.game.model.car.CarCatalog;
import com.game.manager.shop.DiamondShop;
import com.game.manager.catalog.RacerCatalog;
import com.game.manager.catalog.SkillList;
import com.game.manager.catalog.TrackList;
import com.app.model.User;
import com.game.model.car.Car;
import com.game.model.item.Item;
import com.game.racer.Racer;
import com.game.model.skill.Skill;
import com.game.model.track.RaceRecord;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.log.LogUtil;
import com.jallatro.tools.GameState;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class RaceDataStore
{
  /**
   * This and the next four static strings are shared by every instance. getLocalCarsData and
   * saveData write them and the parse methods read them, so one of those two must run before
   * loadData.
   */
  static String carsJson = null;

  static String racersJson = null;

  static String tracksJson = null;

  static String skillsJson = null;

  /**
   * Read only by parseProps, whose list goes to DiamondShop; this class has no getter for it.
   */
  static String propsJson = null;

  /**
   * Created on the first getInstance call. loadData also creates it if it is still null before
   * reading its track list.
   */
  private static RaceDataStore instance = null;

  User callback;

  /**
   * This and the next four lists are filled by the parse methods. Each is replaced as a whole only
   * after its parser has read every entry, so a parse error keeps the previous list, which is null
   * before the first success.
   */
  List carList;

  List racerList;

  List skillList;

  List trackList;

  List propsList;

  /**
   * The player's own racers, cars, tracks and props, assigned only by setInitialData.
   */
  List userRacerList;

  List userCarList;

  List userTrackList;

  List userPropsList;

  /**
   * Position matters: parseCars and saveData both index this array, so index 6 (CarMasonry) is
   * always read into and written from the price, and index 7 the gold. Reordering the array
   * changes both directions at once.
   */
  String[] carKeys = { "CarId", "CarMaxSpeed", "CarQuality", "CarAcceleration", "CarManipulation", "CarCompetitiveForce", "CarMasonry", "CarGold", "CarLevel", "CarName", "CarDesc", "CarEarthquake", "carShortName" };

  String[] skillKeys = { "SkillId", "SkillName", "SkillType", "SkillDescription", "SkillCdTime", "SkillpveTime", "SkillAddTime" };

  /**
   * Indices 10 and 12 hold counts, not values. The skill ids and star levels themselves sit under
   * generated keys racerskillN and racerstarlvN.
   */
  String[] racerKeys = { "RacerId", "RacerName", "RacerType", "RacerTypeGroup", "RacerPrice", "RacerQuality", "RacerPower", "RacerEndurance", "RacerIntelligence", "RacerPointGold", "RacerSkillListSize", "Racerdescription", "RacerStarlvSize", "RacerMaxlevel" };

  /**
   * 33 keys, read and written by index 0 to 32. Several feed setters with other names, for example
   * startPoint to setPadType, mapId to setSceneId, trackgameType to setCarId and initTime_3 to
   * setTimeLimit.
   */
  String[] trackKeys = { "TrackId", "TrackType", "TrackTimes", "TrackCompetitiveForce", "TrackExperience", "TrackFirstReward", "TrackSecondReward", "TrackThirdReward", "TrackGoldReward", "TrackWeather", "startPoint", "sign", "giftDesc", "trackName", "circleNum", "speedNum", "mapId", "registration", "trackgameType", "time_1", "oneStar_1", "twoStar_1", "threeStar_1", "addTime_1", "addScore_1", "checkpoint_1", "initTime_3", "oneStar_3", "twoStar_3", "threeStar_3", "npcDistanceMin", "npcDistanceMax", "npcSpeed" };

  String[] propsKeys = { "PropsId", "PropsskillType", "Propsprice", "Propsname", "Propsdescribe" };

  /**
   * Ten slots, of which loadData fills only indices 0 to 4. Slots it never fills stay null, and
   * getGiftDescLines returns that null.
   */
  String[][] giftDescLines = new String[10][];

  /**
   * Raw gift text of the tracks at list positions 9, 19, 29, 39 and 49, kept at indices 0 to 4.
   */
  String[] giftDescs = new String[10];

  /**
   * Set to true by loadData only when all five parsers succeed; nothing in this class sets it back
   * to false.
   */
  boolean dataLoaded = false;

  public static RaceDataStore getInstance()
  {
    // The object is created on the first call, and every later call returns that same object.
    if (instance == null) {
      instance = new RaceDataStore();
    }
    return instance;
  }

  /**
   * Writes paramString1 into the app-private file named paramString2 and returns true only if
   * write, flush and close all complete.
   */
  private static boolean saveToFile(String paramString1, String paramString2)
  {
    boolean bool = false;
    try
    {
      // Mode 0 is Context.MODE_PRIVATE, so an existing file is truncated rather than appended to.
      FileOutputStream localFileOutputStream = MainActivity.appContext.openFileOutput(paramString2, 0);
      // Encodes with the platform default charset, which is the same one getLocalCarsData uses
      // when it decodes with new String(bytes).
      byte[] arrayOfByte = paramString1.getBytes();
      localFileOutputStream.write(arrayOfByte);
      localFileOutputStream.flush();
      localFileOutputStream.close();
      bool = true;
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      // Errors are printed and logged and turned into a false result; no exception reaches the
      // caller.
      localFileNotFoundException.printStackTrace();
      LogUtil.log("保存失败");
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      LogUtil.log("保存失败");
    }
    return bool;
  }

  // The local file holds cars#skills#racers#tracks#props as JSON strings.
  public static boolean getLocalCarsData()
  {
    boolean bool = false;
    try
    {
      // A missing file returns false without touching the static strings, so values set earlier
      // survive.
      if (!MainActivity.appContext.getFileStreamPath("cars_info").exists()) {
        return false;
      }
      FileInputStream localFileInputStream = MainActivity.appContext.openFileInput("cars_info");
      // Reads in 4 KB chunks into a growing buffer until read returns -1, so the whole file is
      // taken however long it is.
      byte[] arrayOfByte = new byte[4096];
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      int count;
      while ((count = localFileInputStream.read(arrayOfByte)) != -1) {
        localByteArrayOutputStream.write(arrayOfByte, 0, count);
      }
      localFileInputStream.close();
      localByteArrayOutputStream.close();
      String str6 = new String(localByteArrayOutputStream.toByteArray());
      // An empty file also yields false, because the five strings are assigned only when there is
      // content.
      if (!str6.equals(""))
      {
        // Each assignment splits the whole text again. Segment order must match what saveData
        // writes, and a non-empty file needs at least five '#'-separated segments for indices 0 to
        // 4 to exist.
        carsJson = str6.split("#")[0];
        skillsJson = str6.split("#")[1];
        racersJson = str6.split("#")[2];
        tracksJson = str6.split("#")[3];
        propsJson = str6.split("#")[4];
        bool = true;
      }
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      localFileNotFoundException.printStackTrace();
      LogUtil.log("读取本地失败");
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      LogUtil.log("读取本地失败");
    }
    return bool;
  }

  /**
   * Builds Item objects from the "props" array. Missing int fields become 0 and missing strings
   * become empty through optInt and optString, and malformed JSON returns false.
   */
  private boolean parseProps()
  {
    boolean bool = true;
    List localList = new ArrayList();
    try
    {
      String str = propsJson;
      JSONArray localJSONArray = new JSONObject(str).getJSONArray("props");
      for (int k = 0; k < localJSONArray.length(); k++)
      {
        JSONObject localJSONObject = localJSONArray.getJSONObject(k);
        Item localItem = new Item();
        localItem.setId(localJSONObject.optInt(this.propsKeys[0]));
        localItem.setSkillType(localJSONObject.optInt(this.propsKeys[1]));
        localItem.setPrice(localJSONObject.optInt(this.propsKeys[2]));
        localItem.setName(localJSONObject.optString(this.propsKeys[3]));
        localItem.setDescribe(localJSONObject.optString(this.propsKeys[4]));
        localList.add(localItem);
      }
      this.propsList = localList;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      bool = false;
    }
    return bool;
  }

  /**
   * Builds Car objects from the "cars" array, mapping each carKeys position to one setter.
   */
  private boolean parseCars()
  {
    boolean bool = true;
    List localList = new ArrayList();
    try
    {
      String str = carsJson;
      JSONArray localJSONArray = new JSONObject(str).getJSONArray("cars");
      for (int k = 0; k < localJSONArray.length(); k++)
      {
        JSONObject localJSONObject = localJSONArray.getJSONObject(k);
        Car localCar = new Car();
        localCar.setCarId(localJSONObject.optInt(this.carKeys[0]));
        localCar.setMaxSpeed(localJSONObject.optInt(this.carKeys[1]));
        localCar.setQuality(localJSONObject.optInt(this.carKeys[2]));
        // Unlike the other fields, acceleration uses getDouble. A missing or non-numeric
        // CarAcceleration therefore throws, and the whole car list parse fails.
        localCar.setAcceleration(localJSONObject.getDouble(this.carKeys[3]));
        localCar.setManipulation(localJSONObject.optInt(this.carKeys[4]));
        localCar.setCompetitiveForce(localJSONObject.optInt(this.carKeys[5]));
        localCar.setPrice(localJSONObject.optInt(this.carKeys[6]));
        localCar.setGold(localJSONObject.optInt(this.carKeys[7]));
        localCar.setLevel(localJSONObject.optInt(this.carKeys[8]));
        localCar.setName(localJSONObject.optString(this.carKeys[9]));
        localCar.setDesc(localJSONObject.optString(this.carKeys[10]));
        localCar.setEarthquake(localJSONObject.optInt(this.carKeys[11]));
        localCar.setShortName(localJSONObject.optString(this.carKeys[12]));
        localList.add(localCar);
      }
      this.carList = localList;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      bool = false;
    }
    return bool;
  }

  /**
   * Builds Skill objects from the "skills" array. Absent fields default to 0 or an empty string.
   */
  private boolean parseSkills()
  {
    boolean bool = true;
    List localList = new ArrayList();
    try
    {
      String str = skillsJson;
      JSONArray localJSONArray = new JSONObject(str).getJSONArray("skills");
      for (int k = 0; k < localJSONArray.length(); k++)
      {
        JSONObject localJSONObject = localJSONArray.getJSONObject(k);
        Skill localSkill = new Skill();
        localSkill.setSkillId(localJSONObject.optInt(this.skillKeys[0]));
        localSkill.setName(localJSONObject.optString(this.skillKeys[1]));
        localSkill.setType(localJSONObject.optInt(this.skillKeys[2]));
        localSkill.setDescription(localJSONObject.optString(this.skillKeys[3]));
        localSkill.setCdTime(localJSONObject.optInt(this.skillKeys[4]));
        localSkill.setPveTime(localJSONObject.optInt(this.skillKeys[5]));
        localSkill.setAddTime(localJSONObject.optInt(this.skillKeys[6]));
        localList.add(localSkill);
      }
      this.skillList = localList;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      bool = false;
    }
    return bool;
  }

  /**
   * Builds Racer objects from the "racers" array, including two variable-length integer lists
   * stored as numbered keys.
   */
  private boolean parseRacers()
  {
    boolean bool = true;
    List localList = new ArrayList();
    try
    {
      String str = racersJson;
      JSONArray localJSONArray1 = new JSONObject(str).getJSONArray("racers");
      for (int k = 0; k < localJSONArray1.length(); k++)
      {
        JSONObject localJSONObject = localJSONArray1.getJSONObject(k);
        Racer localRacer = new Racer();
        localRacer.setRacerId(localJSONObject.optInt(this.racerKeys[0]));
        localRacer.setName(localJSONObject.optString(this.racerKeys[1]));
        localRacer.setType(localJSONObject.optInt(this.racerKeys[2]));
        localRacer.setTypeGroup(localJSONObject.optInt(this.racerKeys[3]));
        localRacer.setPrice(localJSONObject.optInt(this.racerKeys[4]));
        // Racer quality is read as a string here, while car quality is read as an int.
        localRacer.setQuality(localJSONObject.optString(this.racerKeys[5]));
        localRacer.setPower(localJSONObject.optInt(this.racerKeys[6]));
        localRacer.setEndurance(localJSONObject.optInt(this.racerKeys[7]));
        localRacer.setIntelligence(localJSONObject.optInt(this.racerKeys[8]));
        localRacer.setPointGold(localJSONObject.optInt(this.racerKeys[9]));
        List localList1 = new ArrayList();
        // The count decides how many numbered keys are read. A value of 3 reads racerskill0,
        // racerskill1 and racerskill2, and any missing one becomes 0. A count of 0, or a missing
        // count, gives an empty list.
        int m = localJSONObject.optInt(this.racerKeys[10]);
        for (int n = 0; n < m; n++) {
          localList1.add(Integer.valueOf(localJSONObject.optInt("racerskill" + n)));
        }
        localRacer.setSkillList(localList1);
        localRacer.setDescription(localJSONObject.optString(this.racerKeys[11]));
        List localList2 = new ArrayList();
        // Star levels follow the same scheme as the skills: the RacerStarlvSize count selects
        // racerstarlv0 up to count - 1.
        int i3 = localJSONObject.optInt(this.racerKeys[12]);
        for (int i4 = 0; i4 < i3; i4++) {
          localList2.add(Integer.valueOf(localJSONObject.optInt("racerstarlv" + i4)));
        }
        localRacer.setStarLvList(localList2);
        localRacer.setMaxLevel(localJSONObject.optInt(this.racerKeys[13]));
        localList.add(localRacer);
      }
      this.racerList = localList;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      bool = false;
    }
    return bool;
  }

  /**
   * Builds RaceRecord objects from the "tracks" array; list order here decides which tracks
   * loadData reads for gift text.
   */
  private boolean parseTracks()
  {
    boolean bool = true;
    List localList = new ArrayList();
    try
    {
      String str = tracksJson;
      JSONArray localJSONArray = new JSONObject(str).getJSONArray("tracks");
      for (int k = 0; k < localJSONArray.length(); k++)
      {
        JSONObject localJSONObject = localJSONArray.getJSONObject(k);
        RaceRecord localTrack = new RaceRecord();
        localTrack.setTrackId(localJSONObject.optInt(this.trackKeys[0]));
        localTrack.setTrackType(localJSONObject.optInt(this.trackKeys[1]));
        localTrack.setTrackTimes(localJSONObject.optInt(this.trackKeys[2]));
        localTrack.setCompetitiveForce(localJSONObject.optInt(this.trackKeys[3]));
        localTrack.setExperience(localJSONObject.optInt(this.trackKeys[4]));
        localTrack.setFirstReward(localJSONObject.optInt(this.trackKeys[5]));
        localTrack.setSecondReward(localJSONObject.optInt(this.trackKeys[6]));
        localTrack.setThirdReward(localJSONObject.optInt(this.trackKeys[7]));
        localTrack.setScore(localJSONObject.optInt(this.trackKeys[8]));
        localTrack.setWeather(localJSONObject.optInt(this.trackKeys[9]));
        localTrack.setPadType(localJSONObject.optInt(this.trackKeys[10]));
        localTrack.setSign(localJSONObject.optInt(this.trackKeys[11]));
        localTrack.setGiftDesc(localJSONObject.optString(this.trackKeys[12]));
        localTrack.setTrackName(localJSONObject.optString(this.trackKeys[13]));
        localTrack.setLapCount(localJSONObject.optInt(this.trackKeys[14]));
        localTrack.setPadCount(localJSONObject.optInt(this.trackKeys[15]));
        localTrack.setSceneId(localJSONObject.optInt(this.trackKeys[16]));
        localTrack.setRegistration(localJSONObject.optInt(this.trackKeys[17]));
        localTrack.setCarId(localJSONObject.optInt(this.trackKeys[18]));
        localTrack.setTime1(localJSONObject.optInt(this.trackKeys[19]));
        localTrack.setOneStar1(localJSONObject.optInt(this.trackKeys[20]));
        localTrack.setTwoStar1(localJSONObject.optInt(this.trackKeys[21]));
        localTrack.setThreeStar1(localJSONObject.optInt(this.trackKeys[22]));
        localTrack.setAddTime1(localJSONObject.optInt(this.trackKeys[23]));
        localTrack.setAddScore1(localJSONObject.optInt(this.trackKeys[24]));
        localTrack.setCheckpoint1(localJSONObject.optInt(this.trackKeys[25]));
        localTrack.setTimeLimit(localJSONObject.optInt(this.trackKeys[26]));
        localTrack.setLowScore(localJSONObject.optInt(this.trackKeys[27]));
        localTrack.setMidScore(localJSONObject.optInt(this.trackKeys[28]));
        localTrack.setTopScore(localJSONObject.optInt(this.trackKeys[29]));
        localTrack.setMinIndex(localJSONObject.optInt(this.trackKeys[30]));
        localTrack.setMaxIndex(localJSONObject.optInt(this.trackKeys[31]));
        // optDouble yields NaN, not 0, when npcSpeed is missing.
        localTrack.setNpcSpeedFactor(localJSONObject.optDouble(this.trackKeys[32]));
        localList.add(localTrack);
      }
      this.trackList = localList;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      bool = false;
    }
    return bool;
  }

  public final void setCallback(User paramUser)
  {
    this.callback = paramUser;
  }

  /**
   * Keeps the player's four lists here and hands racers, cars and tracks to the ItemGrantor
   * singleton; props are kept only in this object.
   */
  public final void setInitialData(List racers, List cars, List tracks, List props)
  {
    this.userRacerList = racers;
    this.userCarList = cars;
    this.userTrackList = tracks;
    this.userPropsList = props;
    ItemGrantor itemGrantor = ItemGrantor.getInstance();
    itemGrantor.setRacerList(racers);
    itemGrantor.setCarList(cars);
    itemGrantor.setTrackList(tracks);
    LogUtil.log("下载用户的初始值  车手，车，赛道 赋值成功 ！");
  }

  /**
   * Serializes cars, skills, racers, tracks and props, in that parameter order, with the same
   * positional keys the parsers read. It replaces the five static strings and writes them
   * '#'-joined to cars_info. Each list must hold only the type it is cast to. The parsed lists are
   * not updated; loadData must run again to use the new data.
   */
  public final boolean saveData(List paramList1, List paramList2, List paramList3, List paramList4, List paramList5)
  {
    boolean bool = false;
    try
    {
      JSONArray localJSONArray1 = new JSONArray();
      JSONArray localJSONArray2 = new JSONArray();
      JSONArray localJSONArray3 = new JSONArray();
      JSONArray localJSONArray4 = new JSONArray();
      JSONArray localJSONArray5 = new JSONArray();
      for (int j = 0; j < paramList1.size(); j++)
      {
        Car localCar = (Car)paramList1.get(j);
        JSONObject localJSONObject5 = new JSONObject();
        localJSONObject5.put(this.carKeys[0], localCar.getCarId());
        localJSONObject5.put(this.carKeys[1], localCar.getMaxSpeed());
        localJSONObject5.put(this.carKeys[2], localCar.getQuality());
        localJSONObject5.put(this.carKeys[3], localCar.getAcceleration());
        localJSONObject5.put(this.carKeys[4], localCar.getManipulation());
        localJSONObject5.put(this.carKeys[5], localCar.getCompetitiveForce());
        localJSONObject5.put(this.carKeys[6], localCar.getPrice());
        localJSONObject5.put(this.carKeys[7], localCar.getGold());
        localJSONObject5.put(this.carKeys[8], localCar.getLevel());
        localJSONObject5.put(this.carKeys[9], localCar.getName());
        localJSONObject5.put(this.carKeys[10], localCar.getDesc());
        localJSONObject5.put(this.carKeys[11], localCar.getEarthquake());
        localJSONObject5.put(this.carKeys[12], localCar.getShortName());
        localJSONArray1.put(localJSONObject5);
      }
      for (int k = 0; k < paramList2.size(); k++)
      {
        Skill localSkill = (Skill)paramList2.get(k);
        JSONObject localJSONObject4 = new JSONObject();
        localJSONObject4.put(this.skillKeys[0], localSkill.getSkillId());
        localJSONObject4.put(this.skillKeys[1], localSkill.getName());
        localJSONObject4.put(this.skillKeys[2], localSkill.getType());
        localJSONObject4.put(this.skillKeys[3], localSkill.getDescription());
        localJSONObject4.put(this.skillKeys[4], localSkill.getCdTime());
        localJSONObject4.put(this.skillKeys[5], localSkill.getPveTime());
        localJSONObject4.put(this.skillKeys[6], localSkill.getAddTime());
        localJSONArray2.put(localJSONObject4);
      }
      for (int m = 0; m < paramList3.size(); m++)
      {
        Racer localRacer = (Racer)paramList3.get(m);
        JSONObject localJSONObject3 = new JSONObject();
        localJSONObject3.put(this.racerKeys[0], localRacer.getRacerId());
        localJSONObject3.put(this.racerKeys[1], localRacer.getName());
        localJSONObject3.put(this.racerKeys[2], localRacer.getType());
        localJSONObject3.put(this.racerKeys[3], localRacer.getTypeGroup());
        localJSONObject3.put(this.racerKeys[4], localRacer.getPrice());
        localJSONObject3.put(this.racerKeys[5], localRacer.getQuality());
        localJSONObject3.put(this.racerKeys[6], localRacer.getPower());
        localJSONObject3.put(this.racerKeys[7], localRacer.getEndurance());
        localJSONObject3.put(this.racerKeys[8], localRacer.getIntelligence());
        localJSONObject3.put(this.racerKeys[9], localRacer.getPointGold());
        // The count is written so that parseRacers knows how many racerskillN keys to read back,
        // so it must equal the number of entries written just below.
        localJSONObject3.put(this.racerKeys[10], localRacer.getSkillList().size());
        localJSONObject3.put(this.racerKeys[11], localRacer.getDescription());
        for (int i2 = 0; i2 < localRacer.getSkillList().size(); i2++) {
          localJSONObject3.put("racerskill" + i2, localRacer.getSkillList().get(i2));
        }
        // The same count-then-entries scheme is used for the star levels.
        localJSONObject3.put(this.racerKeys[12], localRacer.getStarLvList().size());
        for (int i1 = 0; i1 < localRacer.getStarLvList().size(); i1++) {
          localJSONObject3.put("racerstarlv" + i1, localRacer.getStarLvList().get(i1));
        }
        localJSONObject3.put(this.racerKeys[13], localRacer.getMaxLevel());
        localJSONArray3.put(localJSONObject3);
      }
      for (int n = 0; n < paramList4.size(); n++)
      {
        RaceRecord localTrack = (RaceRecord)paramList4.get(n);
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put(this.trackKeys[0], localTrack.getTrackId());
        localJSONObject2.put(this.trackKeys[1], localTrack.getTrackType());
        localJSONObject2.put(this.trackKeys[2], localTrack.getTrackTimes());
        localJSONObject2.put(this.trackKeys[3], localTrack.getCompetitiveForce());
        localJSONObject2.put(this.trackKeys[4], localTrack.getExperience());
        localJSONObject2.put(this.trackKeys[5], localTrack.getFirstReward());
        localJSONObject2.put(this.trackKeys[6], localTrack.getSecondReward());
        localJSONObject2.put(this.trackKeys[7], localTrack.getThirdReward());
        localJSONObject2.put(this.trackKeys[8], localTrack.getScore());
        localJSONObject2.put(this.trackKeys[9], localTrack.getWeather());
        localJSONObject2.put(this.trackKeys[10], localTrack.getPadType());
        localJSONObject2.put(this.trackKeys[11], localTrack.getSign());
        localJSONObject2.put(this.trackKeys[12], localTrack.getGiftDesc());
        localJSONObject2.put(this.trackKeys[13], localTrack.getTrackName());
        localJSONObject2.put(this.trackKeys[14], localTrack.getLapCount());
        localJSONObject2.put(this.trackKeys[15], localTrack.getPadCount());
        localJSONObject2.put(this.trackKeys[16], localTrack.getSceneId());
        localJSONObject2.put(this.trackKeys[17], localTrack.getRegistration());
        localJSONObject2.put(this.trackKeys[18], localTrack.getCarId());
        localJSONObject2.put(this.trackKeys[19], localTrack.getTime1());
        localJSONObject2.put(this.trackKeys[20], localTrack.getOneStar1());
        localJSONObject2.put(this.trackKeys[21], localTrack.getTwoStar1());
        localJSONObject2.put(this.trackKeys[22], localTrack.getThreeStar1());
        localJSONObject2.put(this.trackKeys[23], localTrack.getAddTime1());
        localJSONObject2.put(this.trackKeys[24], localTrack.getAddScore1());
        localJSONObject2.put(this.trackKeys[25], localTrack.getCheckpoint1());
        localJSONObject2.put(this.trackKeys[26], localTrack.getTimeLimit());
        localJSONObject2.put(this.trackKeys[27], localTrack.getLowScore());
        localJSONObject2.put(this.trackKeys[28], localTrack.getMidScore());
        localJSONObject2.put(this.trackKeys[29], localTrack.getTopScore());
        localJSONObject2.put(this.trackKeys[30], localTrack.getMinIndex());
        localJSONObject2.put(this.trackKeys[31], localTrack.getMaxIndex());
        localJSONObject2.put(this.trackKeys[32], localTrack.getNpcSpeedFactor());
        localJSONArray4.put(localJSONObject2);
      }
      for (int i = 0; i < paramList5.size(); i++)
      {
        Item localItem = (Item)paramList5.get(i);
        JSONObject localJSONObject1 = new JSONObject();
        localJSONObject1.put(this.propsKeys[0], localItem.getId());
        localJSONObject1.put(this.propsKeys[1], localItem.getSkillType());
        localJSONObject1.put(this.propsKeys[2], localItem.getPrice());
        localJSONObject1.put(this.propsKeys[3], localItem.getName());
        localJSONObject1.put(this.propsKeys[4], localItem.getDescribe());
        localJSONArray5.put(localJSONObject1);
      }
      // The static strings change only after all five arrays are built, so a JSONException above
      // leaves them as they were. A failed file write still leaves them updated and returns false.
      carsJson = new JSONStringer().object().key("cars").value(localJSONArray1).endObject().toString();
      skillsJson = new JSONStringer().object().key("skills").value(localJSONArray2).endObject().toString();
      racersJson = new JSONStringer().object().key("racers").value(localJSONArray3).endObject().toString();
      tracksJson = new JSONStringer().object().key("tracks").value(localJSONArray4).endObject().toString();
      propsJson = new JSONStringer().object().key("props").value(localJSONArray5).endObject().toString();
      // The join order matches the indices getLocalCarsData splits on: cars 0, skills 1, racers 2,
      // tracks 3, props 4.
      boolean bool1 = saveToFile(carsJson + "#" + skillsJson + "#" + racersJson + "#" + tracksJson + "#" + propsJson, "cars_info");
      bool = bool1;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return bool;
  }

  /**
   * paramInt must be 0 to 9. loadData fills only 0 to 4, so other slots return null, as does a
   * slot whose gift text was empty or longer than 32 characters on every load so far.
   */
  public final String[] getGiftDescLines(int paramInt)
  {
    return this.giftDescLines[paramInt];
  }

  public final User getCallback()
  {
    return this.callback;
  }

  /**
   * Returns the stored list itself, which is null until parseCars has succeeded once. The other
   * list getters behave the same way.
   */
  public final List getCarList()
  {
    return this.carList;
  }

  public final List getRacerList()
  {
    return this.racerList;
  }

  public final List getSkillList()
  {
    return this.skillList;
  }

  public final List getTrackList()
  {
    return this.trackList;
  }

  public final boolean isSuccess()
  {
    return this.dataLoaded;
  }

  /**
   * All five parsers run even when an earlier one fails, so each list is refreshed on its own. The
   * result is true only when every parser succeeded.
   */
  public final boolean loadData()
  {
    boolean bool6 = false;
    boolean bool1 = parseCars();
    boolean bool2 = parseSkills();
    boolean bool3 = parseRacers();
    boolean bool4 = parseTracks();
    boolean bool5 = parseProps();
    // GameState.carList is set only while it is still null. Each parseTracks call builds a new
    // list, so after a reload GameState keeps the earlier list while TrackList gets the new
    // one.
    if (GameState.carList == null)
    {
      if (instance == null) {
        instance = new RaceDataStore();
      }
      GameState.carList = instance.trackList;
    }
    // Needs trackList to be non-null, so parseTracks must have succeeded on this call or an
    // earlier one.
    for (int j = 0; j < this.trackList.size(); j++) {
      LogUtil.warn("track", this.trackList.get(j).toString() + "--");
    }
    // Every tenth track's gift description is split into lines of at most 8 characters.
    for (int k = 0; k < 5; k++)
    {
      // (k + 1) * 10 - 1 gives track positions 9, 19, 29, 39 and 49, so the track list must hold
      // at least 50 entries.
      this.giftDescs[k] = ((RaceRecord)this.trackList.get((k + 1) * 10 - 1)).getGiftDesc();
      LogUtil.log(this.giftDescs[k]);
      // Empty text skips splitting and leaves the slot as it was.
      if (this.giftDescs[k].length() > 0)
      {
        // (length - 1) / 8 counts the extra 8-character lines: lengths 1 to 8 give 0 (one line), 9
        // to 16 give 1, 17 to 24 give 2 and 25 to 32 give 3. For length 20, 19 / 8 = 2, giving the
        // lines [0,8), [8,16) and [16,20). Lengths above 32 match no branch and leave the slot
        // unchanged.
        if ((this.giftDescs[k].length() - 1) / 8 == 0)
        {
          this.giftDescLines[k] = new String[1];
          this.giftDescLines[k][0] = this.giftDescs[k];
          LogUtil.log(k + this.giftDescLines[k][0]);
        }
        else if ((this.giftDescs[k].length() - 1) / 8 == 1)
        {
          this.giftDescLines[k] = new String[2];
          this.giftDescLines[k][0] = this.giftDescs[k].substring(0, 8);
          this.giftDescLines[k][1] = this.giftDescs[k].substring(8, this.giftDescs[k].length());
          LogUtil.log(k + this.giftDescLines[k][0]);
          LogUtil.log(k + this.giftDescLines[k][1]);
        }
        else if ((this.giftDescs[k].length() - 1) / 8 == 2)
        {
          this.giftDescLines[k] = new String[3];
          this.giftDescLines[k][0] = this.giftDescs[k].substring(0, 8);
          this.giftDescLines[k][1] = this.giftDescs[k].substring(8, 16);
          this.giftDescLines[k][2] = this.giftDescs[k].substring(16, this.giftDescs[k].length());
          LogUtil.log(k + this.giftDescLines[k][0]);
          LogUtil.log(k + this.giftDescLines[k][1]);
          LogUtil.log(k + this.giftDescLines[k][2]);
        }
        else if ((this.giftDescs[k].length() - 1) / 8 == 3)
        {
          this.giftDescLines[k] = new String[4];
          this.giftDescLines[k][0] = this.giftDescs[k].substring(0, 8);
          this.giftDescLines[k][1] = this.giftDescs[k].substring(8, 16);
          this.giftDescLines[k][2] = this.giftDescs[k].substring(16, 24);
          this.giftDescLines[k][3] = this.giftDescs[k].substring(24, this.giftDescs[k].length());
          LogUtil.log(k + this.giftDescLines[k][0]);
          LogUtil.log(k + this.giftDescLines[k][1]);
          LogUtil.log(k + this.giftDescLines[k][2]);
          LogUtil.log(k + this.giftDescLines[k][3]);
        }
      }
    }
    // The catalogs receive the lists even when some parser failed; for a type that failed, they
    // get its previous list, or null.
    CarCatalog.getInstance().setCars(this.carList);
    RacerCatalog.getInstance().setRacerList(this.racerList);
    SkillList.getInstance().setSkillList(this.skillList);
    TrackList.getInstance().setTrackList(this.trackList);
    DiamondShop.getInstance().setPropsList(this.propsList);
    LogUtil.log(CarCatalog.getInstance().getList().size() + "CarManager.getInstance().getCarList().size()");
    LogUtil.log(RacerCatalog.getInstance().getList().size() + "RacerManager.getInstance().getRacerList().size()");
    LogUtil.log(SkillList.getInstance().getList().size() + "SkillManager.getInstance().getSkillList().size()");
    LogUtil.log(TrackList.getInstance().getList().size() + "TrackManager.getInstance().getTrackList().size()");
    LogUtil.log(DiamondShop.getInstance().getList().size() + "PropsManager.getInstance().getPropsList().size()");
    if ((bool1) && (bool2) && (bool3) && (bool4) && (bool5))
    {
      this.dataLoaded = true;
      bool6 = true;
    }
    return bool6;
  }
}
