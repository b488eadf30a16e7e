/*
 * Counts the player's items per id in a shared instance, keeping each ItemCount in both an ordered
 * list and an id-keyed map. Counts come from a PacketReader, from a supplied list or from
 * addCount. toSaveString writes them out in list order.
 */
package com.game.manager;

import com.app.model.item.ItemCount;
import com.app.net.PacketReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemInventory {
   private static ItemInventory instance = null;
   private List items = new ArrayList();
   private Map itemsById = new HashMap();

   public static ItemInventory getInstance() {
      if(instance == null) {
         instance = new ItemInventory();
      }

      return instance;
   }

   public final ItemCount getItem(int itemId) {
      return (ItemCount)this.itemsById.get(Integer.valueOf(itemId));
   }

   /**
    * An unknown id gets a new entry that starts at amount and is appended to the list. A known id
    * has amount added to it, so a negative amount lowers the count.
    */
   public final void addCount(int itemId, int amount) {
      if(this.itemsById.containsKey(itemId)) {
         ItemCount itemCount = (ItemCount)this.itemsById.get(itemId);
         itemCount.setCount(itemCount.getCount() + amount);
      } else {
         ItemCount newItem = new ItemCount();
         newItem.setId(itemId);
         newItem.setCount(amount);
         this.items.add(newItem);
         this.itemsById.put(itemId, newItem);
      }

   }

   /**
    * The list and the map are both cleared before items are read.
    */
   public final void initFromSource(PacketReader source) {
      this.items.clear();
      this.itemsById.clear();
      int count = source.readCount();

      for(int i = 0; i < count; ++i) {
         ItemCount item = new ItemCount();
         item.readFrom(source);
         this.items.add(item);
         this.itemsById.put(item.getId(), item);
      }

   }

   /**
    * The map is rebuilt from the given list. For a repeated id the later entry wins in the map,
    * while both stay in the list.
    */
   public final void setItems(List items) {
      this.items.clear();
      this.itemsById.clear();
      this.items.addAll(items);

      for(int i = 0; i < items.size(); ++i) {
         ItemCount item = (ItemCount)items.get(i);
         this.itemsById.put(item.getId(), item);
      }

   }

   /**
    * Missing ids count as 0, whereas getItem returns null for them.
    */
   public final int getCount(int itemId) {
      ItemCount item = (ItemCount)this.itemsById.get(Integer.valueOf(itemId));
      return item != null?item.getCount():0;
   }

   public final List getItems() {
      return this.items;
   }

   /**
    * Items (5, 3) and (7, 1) give "5:3#7:1". "#" goes only between entries, so an empty inventory
    * gives "".
    */
   public final String toSaveString() {
      StringBuilder buffer = new StringBuilder();

      for(int i = 0; i < this.items.size(); ++i) {
         ItemCount item = (ItemCount)this.items.get(i);
         buffer.append(item.getId() + ":" + item.getCount());
         if(i < this.items.size() - 1) {
            buffer.append("#");
         }
      }

      return buffer.toString();
   }
}
