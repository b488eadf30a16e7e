/*
 * Represents one reply in a theme and keeps its direct replies both in a list and in an id-keyed
 * map. loadFields reads a reply and then, recursively, every reply under it. attachChild and
 * removeDescendant look for the target only among a node's direct children, and otherwise recurse
 * into each child. They return true at the first success so callers can stop searching.
 * clearChildren empties the whole subtree below a node.
 */
package com.app.model;

import com.app.net.PacketReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ThemeItem
{
  private int id;
  private int userId;
  private String nickName;
  private int parentId;
  private int themeId;
  private String content;
  private String publishTime;
  private List themeItems;
  private Map itemMap;

  public ThemeItem()
  {
    List items = new ArrayList();
    this.themeItems = items;
    this.itemMap = new HashMap();
  }

  public final int getId()
  {
    return this.id;
  }

  /**
   * The stream is preorder: this reply's seven fields come first, then a child count, then each
   * child in full with its own children before the next sibling.
   */
  public final void loadFields(PacketReader reader)
  {
    this.id = reader.readInt();
    this.userId = reader.readInt();
    this.nickName = reader.readString();
    this.parentId = reader.readInt();
    this.themeId = reader.readInt();
    this.content = reader.readString();
    this.publishTime = reader.readString();
    int count = reader.readInt();
    for (int index = 0; index < count; index++)
    {
      ThemeItem child = new ThemeItem();
      child.loadFields(reader);
      this.themeItems.add(child);
      this.itemMap.put(Integer.valueOf(child.id), child);
    }
  }

  public final void addChild(ThemeItem child)
  {
    this.themeItems.add(child);
    this.itemMap.put(Integer.valueOf(child.id), child);
  }

  /**
   * Removes only from this node's direct-child map, or else recurses into each child. The removed
   * reply's own subtree is cleared before true is returned.
   */
  public final boolean removeDescendant(int itemId)
  {
    boolean removed = false;
    if (!this.itemMap.containsKey(Integer.valueOf(itemId)))
    {
      Iterator iterator = this.themeItems.iterator();
      while (iterator.hasNext())
      {
        if (((ThemeItem)iterator.next()).removeDescendant(itemId))
        {
          removed = true;
          break;
        }
      }
    }
    else
    {
      ThemeItem child = (ThemeItem)this.itemMap.remove(Integer.valueOf(itemId));
      this.themeItems.remove(child);
      child.clearChildren();
      removed = true;
    }
    return removed;
  }

  public final int getParentId()
  {
    return this.parentId;
  }

  /**
   * Looks for the parent only among this node's direct children, not at this node itself, which is
   * why GroupTheme attaches to a top-level parent on its own. Example: 1 holds 2 and 2 holds 3,
   * and an item has parentId 3. Node 1 has no 3 in its map, so it recurses into 2, whose map holds
   * 3, and the item is added under 3.
   */
  public final boolean attachChild(ThemeItem item)
  {
    boolean attached = false;
    int targetParentId = item.parentId;
    if (!this.itemMap.containsKey(Integer.valueOf(targetParentId)))
    {
      Iterator iterator = this.themeItems.iterator();
      while (iterator.hasNext())
      {
        if (((ThemeItem)iterator.next()).attachChild(item))
        {
          attached = true;
          break;
        }
      }
    }
    else
    {
      ThemeItem parent = (ThemeItem)this.itemMap.get(Integer.valueOf(targetParentId));
      parent.themeItems.add(item);
      parent.itemMap.put(Integer.valueOf(item.id), item);
      attached = true;
    }
    return attached;
  }

  public final int getThemeId()
  {
    return this.themeId;
  }

  /**
   * Clears bottom-up, so every descendant's list and map are emptied and not just this node's.
   */
  public final void clearChildren()
  {
    Iterator iterator = this.themeItems.iterator();
    while (iterator.hasNext())
      ((ThemeItem)iterator.next()).clearChildren();
    this.themeItems.clear();
    this.itemMap.clear();
  }

  public final String toString()
  {
    return "ThemeItem [id=" + this.id + ", userId=" + this.userId + ", nickName=" + this.nickName + ", parentId=" + this.parentId + ", themeId=" + this.themeId + ", content=" + this.content + ", publishTime=" + this.publishTime + ", themeItems=" + this.themeItems + ", itemMap=" + this.itemMap + "]";
  }
}
