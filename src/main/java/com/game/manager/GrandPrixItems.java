/*
 * Adds no members to ItemInventory; all that sets it apart is its own instance, created on the
 * first getInstance call.
 */
package com.game.manager;

/**
 * Counts per prop id for the grand prix, kept apart from ItemInventory's everyday props.
 */
public final class GrandPrixItems extends ItemInventory {
   private static GrandPrixItems instance = null;

   public static GrandPrixItems getInstance() {
      if(instance == null) {
         instance = new GrandPrixItems();
      }

      return instance;
   }
}
