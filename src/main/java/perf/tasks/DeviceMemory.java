/*
 * Snapshots memory state once, at construction: the process runtime and the system memory info,
 * filled by a single getMemoryInfo call and not refreshed afterwards.
 */
package perf.tasks;

import android.app.ActivityManager;
import android.content.Context;

import logging.AndroidLogger;

public final class DeviceMemory {
  public final Runtime runtime;
  public final ActivityManager activityManager;
  public final ActivityManager.MemoryInfo memoryInfo;

  public DeviceMemory(Context context) {
    this.runtime = Runtime.getRuntime();
    this.activityManager = (ActivityManager) context.getSystemService("activity");
    this.memoryInfo = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(memoryInfo);
  }

  static {
    AndroidLogger.getInstance();
  }
}
