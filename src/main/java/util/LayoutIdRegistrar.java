package util;

import java.util.Map;

/** Fills a data-binding mapper's tag to layout id map, four layouts a call. */
public final class LayoutIdRegistrar {
  private LayoutIdRegistrar() {
  }

  public static void putLayoutIds(int layoutId1, Map<String, Integer> tagToLayoutId, String tag1,
      int layoutId2, String tag2, int layoutId3, String tag3, int layoutId4, String tag4) {
    tagToLayoutId.put(tag1, layoutId1);
    tagToLayoutId.put(tag2, layoutId2);
    tagToLayoutId.put(tag3, layoutId3);
    tagToLayoutId.put(tag4, layoutId4);
  }
}
