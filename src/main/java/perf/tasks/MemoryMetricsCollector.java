/*
 * Holds a single-thread scheduler for repeated memory collection and builds memory samples.
 * startCollecting schedules a job starting at time zero with the given period. buildSample turns a
 * timer reading and the runtime's total minus free memory into a sample.
 */
package perf.tasks;

import com.google.protobuf.i_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import logging.AndroidLogger;

import util.MemoryUnit;
import util.Numbers;
import util.Timer;

import metrics.MemorySample;

public final class MemoryMetricsCollector {
  public static final AndroidLogger logger = AndroidLogger.getInstance();
  public final Runtime runtime;
  public final ScheduledExecutorService executor;
  public ScheduledFuture collectorFuture;
  public final ConcurrentLinkedQueue<MemorySample> memoryQueue;
  public long periodMs;

  public MemoryMetricsCollector() {
    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    Runtime runtime = Runtime.getRuntime();
    collectorFuture = null;
    // -1 marks that no collection period has been set yet; startCollecting replaces it.
    periodMs = -1L;
    this.executor = executor;
    this.memoryQueue = new ConcurrentLinkedQueue<>();
    this.runtime = runtime;
  }

  public final MemorySample buildSample(Timer timer) {
    // A null timer yields no sample rather than an exception.
    if (timer == null) {
      return null;
    }
    // Microsecond timestamp taken as the timer's start plus its elapsed count.
    long endTimeUs = timer.startTimeUs + timer.getElapsedUs();
    i_2.a_2 builder = MemorySample.newBuilder();
    builder.p();
    MemorySample.setTimeUs((MemorySample) builder.t, endTimeUs);
    // Used heap is total minus free bytes, converted to kilobytes and then narrowed to the int the
    // sample field takes.
    long consumedMemKb = MemoryUnit.BYTES.toKilobytes(runtime.totalMemory() - runtime.freeMemory());
    int value = Numbers.saturatedIntCast(consumedMemKb);
    builder.p();
    MemorySample.setUsedMemoryKb((MemorySample) builder.t, value);
    return (MemorySample) builder.n();
  }

  public final synchronized void startCollecting(long periodMs, Timer startTime) {
    this.periodMs = periodMs;
    try {
      // scheduleAtFixedRate throws IllegalArgumentException for a period of zero or less, and that
      // exception is not caught here.
      collectorFuture =
          executor.scheduleAtFixedRate(
              new com.google.android.material.datepicker.d(this, startTime, 3),
              0L,
              periodMs,
              TimeUnit.MILLISECONDS);
    } catch (RejectedExecutionException e) {
      // A rejected schedule, such as after the executor has shut down, leaves collectorFuture
      // unchanged and is only logged.
      logger.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
    }
  }
}
