/*
 * Checks by reflection that every id in R's nested classes has top byte 0x7f and never repeats,
 * and that each nested class holds one type byte of its own.
 */
package com.taldero.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsKeepPackageTypeAndUniqueness() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> nested : R.class.getDeclaredClasses()) {
      Set<Integer> own = new HashSet<>();
      for (Field field : nested.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = nested.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        assertTrue(name + " repeats", ids.add(id));
        // Bits 16 to 23 hold the type, so 0x7f030001 yields 0x03.
        own.add((id >> 16) & 0xff);
      }
      assertEquals(nested.getSimpleName(), 1, own.size());
      // Since own holds one value, addAll returns false only when another class already claimed
      // it.
      assertTrue(nested.getSimpleName() + " shares a type", types.addAll(own));
    }
  }
}
