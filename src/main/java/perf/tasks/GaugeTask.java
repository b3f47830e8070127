/*
 * Runnable whose kind field picks one of three jobs for whatever executor runs it. Kind 0 hands
 * the target, argument and config to GaugeManager.c. Kind 1 wraps a session info, and every other
 * kind a process info, into a new gauge metric, which the transport manager then logs with the
 * config.
 */
package perf.tasks;

import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.Objects;

import logging.AndroidLogger;

import transport.TransportManager;

import metrics.GaugeConfig;
import metrics.GaugeMetric;
import metrics.ProcessInfo;
import metrics.SessionInfo;

public final class GaugeTask implements Runnable {
  public final int kind;
  public final Object target;
  public final Object arg;
  public final GaugeConfig config;

  public GaugeTask(Object target, Object arg, GaugeConfig config, int kind) {
    this.kind = kind;
    this.target = target;
    this.arg = arg;
    this.config = config;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        GaugeManager.c((GaugeManager) target, (String) arg, config);
        break;
        
      case 1:
        TransportManager transportManager = (TransportManager) target;
        SessionInfo sessionInfo = (SessionInfo) arg;
        GaugeConfig gaugeConfig = config;
        AndroidLogger logger = TransportManager.logger;
        // Checked before the builder is made, so a null target fails with NullPointerException
        // before any metric is built.
        Objects.requireNonNull(transportManager);
        GaugeMetric.Builder sessionGaugeMetric = GaugeMetric.newBuilder();
        sessionGaugeMetric.p();
        GaugeMetric.setSessionInfo(sessionGaugeMetric.t, sessionInfo);
        transportManager.log(sessionGaugeMetric, gaugeConfig);
        break;
        
      // Any kind other than 0 and 1 lands here, so the argument must then be a ProcessInfo.
      default:
        TransportManager tm = (TransportManager) target;
        ProcessInfo processInfo = (ProcessInfo) arg;
        GaugeConfig cfg = config;
        AndroidLogger log = TransportManager.logger;
        Objects.requireNonNull(tm);
        GaugeMetric.Builder appGaugeMetric = GaugeMetric.newBuilder();
        appGaugeMetric.p();
        GaugeMetric.setProcessInfo(appGaugeMetric.t, processInfo);
        tm.log(appGaugeMetric, cfg);
        break;
    }
  }
}
