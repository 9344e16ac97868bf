/*
 * Keeps a single VideoModel in a static field that any code in the process can read or replace.
 */
package com.teldevio.mbit.videomaker.data;

import com.teldevio.mbit.videomaker.model.VideoModel;

public class SharedVideo {
  public static VideoModel video;
}
