/*
 * Tracks the player's course entries in a shared instance, as an ordered list plus an id-keyed
 * map. Entries arrive from a PacketReader through initCourses or as a list through setCourses. The
 * unlock rules read the map and treat a course as open when the entry with the previous id has a
 * status from 1 to 3.
 */
package com.game.manager;

import com.game.model.track.CourseEntry;
import com.app.net.PacketReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CourseProgress {
   private static CourseProgress instance = null;
   private List courses = new ArrayList();
   private Map coursesById = new HashMap();

   public static CourseProgress getInstance() {
      if(instance == null) {
         instance = new CourseProgress();
      }

      return instance;
   }

   /**
    * Returns 0 both for the first course and for an id not in the list.
    */
   public static int indexOfCourse(int courseId) {
      instance = getInstance();
      List courses = instance.getCourses();

      for(int i = 0; i < courses.size(); ++i) {
         CourseEntry course = (CourseEntry)courses.get(i);
         if(course.getId() == courseId) {
            return i;
         }
      }

      return 0;
   }

   public final CourseEntry getCourse(int courseId) {
      return this.coursesById.containsKey(courseId)?(CourseEntry)this.coursesById.get(courseId):null;
   }

   /**
    * Appends to what is already held without clearing, unlike setCourses.
    */
   public final void initCourses(PacketReader source) {
      int count = source.readCount();

      for(int i = 0; i < count; ++i) {
         CourseEntry entry = new CourseEntry();
         entry.readFrom(source);
         this.courses.add(entry);
         this.coursesById.put(entry.getId(), entry);
      }

   }

   /**
    * Updates only the map, so the entry appears in getCourses only if the list already holds it.
    */
   public final void putCourse(CourseEntry entry) {
      this.coursesById.put(entry.getId(), entry);
   }

   public final void setCourses(List courses) {
      this.courses.clear();
      this.coursesById.clear();
      this.courses.addAll(courses);
      Iterator it = this.courses.iterator();

      while(it.hasNext()) {
         CourseEntry course = (CourseEntry)it.next();
         this.coursesById.put(course.getId(), course);
      }

   }

   public final List getCourses() {
      return this.courses;
   }

   public final boolean isUnlocked(int courseId) {
      if(courseId == 1) {
         return true;
      } else {
         CourseEntry prevCourse = this.getCourse(courseId - 1);
         return prevCourse != null && prevCourse.getStatus() > 0 && prevCourse.getStatus() < 4;
      }
   }

   /**
    * Sums the raw statuses over the list, so three courses with statuses 1, 3 and 0 give 4.
    */
   public final int totalProgress() {
      int total = 0;

      for(int i = 0; i < this.courses.size(); ++i) {
         total += ((CourseEntry)this.courses.get(i)).getStatus();
      }

      return total;
   }

   /**
    * 2 means locked, 1 means unlocked while the next id is still locked, and 0 means the next id
    * is unlocked too. If course 2 has status 2 and course 3 has status 0, course 3 gives 1.
    */
   public final int getStatus(int id) {
      return !this.isUnlocked(id)?2:(this.isUnlocked(id + 1)?0:1);
   }

   public final void clear() {
      this.courses.clear();
      this.coursesById.clear();
   }
}
