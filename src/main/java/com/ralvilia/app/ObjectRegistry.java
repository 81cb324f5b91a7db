/*
 * Holds one static, untyped map shared across the application code.
 */
package com.ralvilia.app;

import java.util.HashMap;
import java.util.Map;

/**
 * Application-wide shared map.
 */
public class ObjectRegistry {
  
  public static Map entries = new HashMap();
}
