/*
 * Holds one discussion theme and the tree of replies under it. The tree is filled from a
 * PacketReader and then edited as replies arrive or are deleted. loadFields reads the header.
 * loadItems refreshes the counters and appends the top-level replies, and each reply reads its own
 * nested replies. addItem and removeItem handle top-level replies through the theme's own list and
 * id map. They pass deeper replies down to ThemeItem.attachChild and ThemeItem.removeDescendant,
 * which search their subtrees and stop at the first node that reports success.
 */
package com.app.model;

import com.app.net.PacketReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class GroupTheme
{
  private int id;
  private int userId;
  private String nickName;
  private int groupId;
  private String title;
  private String content;
  private int replyNum;
  private int browseNum;
  private int praiseNum;
  private String publishTime;
  private List themeItems;
  /**
   * Indexes the same items as themeItems by id; both hold only top-level replies, so a reply
   * further down is reached only by searching the tree.
   */
  private Map itemMap;

  public GroupTheme()
  {
    List items = new ArrayList();
    this.themeItems = items;
    this.itemMap = new HashMap();
  }

  public final int getId()
  {
    return this.id;
  }

  public final void setPraiseNum(int praiseNum)
  {
    this.praiseNum = praiseNum;
  }

  /**
   * Reads the header in a fixed wire order, so the reads must stay in this sequence to match the
   * stream; replies are not read here.
   */
  public final void loadFields(PacketReader reader)
  {
    this.id = reader.readInt();
    this.title = reader.readString();
    this.content = reader.readString();
    this.groupId = reader.readInt();
    this.userId = reader.readInt();
    this.nickName = reader.readString();
    this.replyNum = reader.readInt();
    this.browseNum = reader.readInt();
    this.praiseNum = reader.readInt();
    this.publishTime = reader.readString();
  }

  /**
   * The reply is counted before it is placed, so replyNum grows even when no node accepts it. A
   * parentId of -1 makes it top-level, and a parent found in itemMap is a top-level reply.
   * Otherwise each top-level reply searches its own subtree; if none holds the parent, the item is
   * not stored anywhere.
   */
  public final void addItem(ThemeItem item)
  {
    this.replyNum = (1 + this.replyNum);
    int parentId = item.getParentId();
    if (parentId == -1)
    {
      this.themeItems.add(item);
      this.itemMap.put(Integer.valueOf(item.getId()), item);
    }
    else if (this.itemMap.containsKey(Integer.valueOf(parentId)))
    {
      ((ThemeItem)this.itemMap.get(Integer.valueOf(parentId))).addChild(item);
    }
    else
    {
      // search the reply tree until some item accepts it as a child
      Iterator iterator = this.themeItems.iterator();
      while (iterator.hasNext() && !((ThemeItem)iterator.next()).attachChild(item))
      {
      }
    }
  }

  public final void setContent(String content)
  {
    this.content = content;
  }

  public final int getGroupId()
  {
    return this.groupId;
  }

  public final void setTitle(String title)
  {
    this.title = title;
  }

  /**
   * Overwrites the three counters and then appends count replies to those already held; a count of
   * zero or less reads no items.
   */
  public final void loadItems(PacketReader reader)
  {
    this.replyNum = reader.readInt();
    this.browseNum = reader.readInt();
    this.praiseNum = reader.readInt();
    int count = reader.readInt();
    for (int index = 0; index < count; index++)
    {
      ThemeItem item = new ThemeItem();
      item.loadFields(reader);
      this.themeItems.add(item);
      this.itemMap.put(Integer.valueOf(item.getId()), item);
    }
  }

  /**
   * A top-level id is dropped from both the map and the list, and its subtree is emptied. Any
   * other id is searched for under each top-level reply until one removes it. An id found nowhere
   * leaves the tree unchanged.
   */
  public final void removeItem(int itemId)
  {
    if (!this.itemMap.containsKey(Integer.valueOf(itemId)))
    {
      // not a top-level item: let the reply tree remove it
      Iterator iterator = this.themeItems.iterator();
      while (iterator.hasNext() && !((ThemeItem)iterator.next()).removeDescendant(itemId))
      {
      }
    }
    else
    {
      ThemeItem item = (ThemeItem)this.itemMap.remove(Integer.valueOf(itemId));
      this.themeItems.remove(item);
      item.clearChildren();
    }
  }

  public final String toString()
  {
    return "GroupTheme [id=" + this.id + ", userId=" + this.userId + ", nickName=" + this.nickName + ", groupId=" + this.groupId + ", title=" + this.title + ", content=" + this.content + ", replyNum=" + this.replyNum + ", browseNum=" + this.browseNum + ", praiseNum=" + this.praiseNum + ", publishTime=" + this.publishTime + ", themeItems=" + this.themeItems + "]";
  }
}
