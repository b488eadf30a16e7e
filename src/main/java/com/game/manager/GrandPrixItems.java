package com.game.manager;

import com.app.model.item.ItemCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Counts per prop id for the grand prix, kept apart from ItemInventory's everyday props.
 */
public final class GrandPrixItems {
   private static GrandPrixItems instance = null;
   private List items = new ArrayList();
   private Map itemsById = new HashMap();

   public static GrandPrixItems getInstance() {
      if(instance == null) {
         instance = new GrandPrixItems();
      }

      return instance;
   }

   /**
    * An unknown id creates an entry whose count is the amount given.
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

   public final void setItems(List items) {
      this.items.clear();
      this.items.addAll(items);

      for(int i = 0; i < items.size(); ++i) {
         ItemCount item = (ItemCount)items.get(i);
         this.itemsById.put(item.getId(), item);
      }

   }

   public final int getCount(int itemId) {
      ItemCount item = (ItemCount)this.itemsById.get(Integer.valueOf(itemId));
      return item != null?item.getCount():0;
   }
}
