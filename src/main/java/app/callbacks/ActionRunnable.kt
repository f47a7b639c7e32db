/*
 * Packs deferred work into one Runnable type. A caller stores up to three arguments plus an
 * integer selector, and run() casts the arguments to the types that selector's branch expects,
 * then either hands them to a static helper or does a few steps inline. Each instance holds only
 * its own immutable fields, so running it twice repeats the same call with the same arguments.
 * Because the fields are typed Any?, a mismatch between the opcode and the argument types is not
 * caught at construction. It only shows up as a ClassCastException when run() executes.
 */
package app.callbacks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.m0_2
import androidx.fragment.app.n_2
import androidx.fragment.app.t0_2
import androidx.fragment.app.z0_2
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.ui.PlayerView
import app.dispatch.DispatchRunnable
import app.dispatch.TransactionFactory
import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0_2
import com.applovin.impl.q4_2
import com.applovin.impl.r4_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0_2
import com.applovin.impl.x7_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.perf.session.gauges.GaugeManager
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.k_2
import common.callback.ResultCallback
import com.google.common.collect.ImmutableList
import common.http.HttpCall
import java.util.concurrent.Executor
import media.analytics.DefaultCollector
import media.analytics.QueueTracker
import media.playback.PeriodEventDispatcher
import media.playback.QueueUpdater
import media.surface.SurfaceSync
import media.sync.SyncCallback
import perf.metrics.GaugeMetric
import perf.metrics.MetricRecord
import perf.metrics.ProcessState
import perf.transport.TransportManager

/**
 * Runnable whose body is picked by [opcode]; the other fields carry the captured arguments.
 */
class ActionRunnable(
  @JvmField val receiver: Any?,
  @JvmField val payload: Any?,
  @JvmField val extra: Any?,
  @JvmField val opcode: Int,
) : Runnable {
  /**
   * The argument order differs from the primary constructor: the WebView goes to extra and the
   * string to payload, which is what branch 24 casts, and the opcode is always 24.
   */
  constructor(
    receiver: com.vungle.ads.internal.ui.b_2?,
    extra: WebView?,
    payload: String?,
  ) : this(receiver, payload, extra, 24)

  /**
   * Casts to generic types such as List, Map, Pair and ImmutableList.Builder cannot check element
   * types at runtime. A wrong element type would only fail later, where an element is used.
   */
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    // Opcodes 0 to 26 each have their own branch. Any other value falls to the last branch, which
    // expects a PeriodEventDispatcher receiver and a Pair of Int and MediaPeriodId as payload.
    when (opcode) {
      0 -> GaugeManager.a(receiver as GaugeManager?, payload as String?, extra as ProcessState?)
      1 -> {
        val transportManager = receiver as TransportManager
        // Each run starts a fresh builder, so every execution logs its own record carrying the
        // given gauge metric and process state.
        val builder = MetricRecord.newBuilder()
        builder.setGaugeMetric(payload as GaugeMetric?)
        transportManager.log(builder, extra as ProcessState?)
      }
      2 -> removeViewsInLayout(receiver, payload, extra)
      3 -> executeOps(receiver, payload, extra)
      // This branch passes extra first and payload second, the reverse of the field order used by
      // most branches.
      4 -> t0_2.j(extra as Rect?, payload as View?)
      5 -> addEmbeddedView(receiver, payload, extra)
      // Branches 6 to 25 only cast the three fields and forward them. Because every cast targets a
      // nullable type, a null field passes through as null. A non-null value of the wrong type
      // throws.
      6 -> a1_2.c(receiver as a1_2?, payload as com.applovin.impl.sdk.ad.b_2?, extra as ResultCallback?)
      7 -> a1_2.a(receiver as a1_2?, payload as List<Any>?, extra as ResultCallback?)
      8 -> com.applovin.impl.adview.a_2.m(
        receiver as com.applovin.impl.adview.a_2?,
        payload as String?,
        extra as String?,
      )
      9 -> d5_2.e(receiver as d5_2?, payload as r4_2?, extra as q4_2.a_2?)
      10 -> g4_2.a(receiver as g4_2?, payload as Executor?, extra as g4_2.b_2?)
      11 -> l2.B(receiver as MaxAdReviewListener?, payload as String?, extra as MaxAd?)
      12 -> MaxAdViewImpl.m(
        receiver as MaxAdViewImpl?,
        payload as com.applovin.impl.mediation.ads.a_2.a_3?,
        extra as com.applovin.impl.mediation.d_2.b_2?,
      )
      13 -> MaxFullscreenAdImpl.b_2.a(receiver as MaxFullscreenAdImpl.b_2?, payload as String?, extra as MaxError?)
      14 -> s3_2.d(receiver as s3_2?, payload as String?, extra as Runnable?)
      15 -> s3_2.g(receiver as s3_2?, payload as View?, extra as List<Any>?)
      16 -> ImageViewUtils.g(receiver as j_2?, payload as Bitmap?, extra as ImageView?)
      17 -> u0_2.b(receiver as u0_2?, payload as q0_2?, extra as Activity?)
      18 -> x7_2.f(
        receiver as x7_2?,
        payload as com.applovin.impl.sdk.network.e_2?,
        extra as AppLovinPostbackListener?,
      )
      19 -> CrashlyticsCore.i(receiver as CrashlyticsCore?, payload as Throwable?, extra as Map<String, String>?)
      20 -> com.vungle.ads.e_2.c(receiver as Sdk.SDKError.b_2?, payload as String?, extra as k_2?)
      21 -> com.vungle.ads.internal.load.c_2.b.b(
        receiver as com.vungle.ads.internal.load.c_2?,
        payload as com.vungle.ads.internal.downloader.i_2?,
        extra as com.vungle.ads.internal.downloader.a_2?,
      )
      22 -> com.vungle.ads.internal.load.d_2.a.b(
        receiver as com.vungle.ads.internal.load.d_2?,
        payload as HttpCall?,
        extra as com.vungle.ads.internal.network.f_2?,
      )
      23 -> com.vungle.ads.internal.network.g_2.b(
        receiver as com.vungle.ads.internal.network.g_2?,
        payload as String?,
        extra as String?,
      )
      // Like branch 6 onward this only forwards, but extra comes before payload, matching the
      // secondary constructor.
      24 -> com.vungle.ads.internal.ui.b_2.d(
        receiver as com.vungle.ads.internal.ui.b_2?,
        extra as WebView?,
        payload as String?,
      )
      25 -> com.vungle.ads.internal.ui.b_2.c(
        receiver as com.vungle.ads.internal.ui.b_2?,
        payload as Handler?,
        extra as WebView?,
      )
      26 -> {
        val updater = receiver as QueueUpdater
        // The queue is whatever the builder holds when run() executes, not when this runnable was
        // created.
        val periods = (payload as ImmutableList.Builder<MediaPeriodId>).build()
        val collector = updater.collector as DefaultCollector
        val player = collector.player
        val tracker = collector.queueTracker
        tracker.queue = ImmutableList.copyOf(periods)
        // The current and reading periods are replaced only for a non-empty queue; an empty queue
        // keeps the previous values. With queue [A, B] and extra C, currentPeriod becomes A and
        // readingPeriod C. In that case extra must be non-null, because the cast is non-nullable.
        if (!periods.isEmpty()) {
          tracker.currentPeriod = periods[0]
          tracker.readingPeriod = extra as MediaPeriodId
        }
        // playingPeriod is filled only while it is still null, so a value set earlier survives
        // this queue update. It is derived from the player, the new queue, the current period and
        // tracker.period.
        if (tracker.playingPeriod == null) {
          tracker.playingPeriod =
            QueueTracker.findCurrentPeriod(player, tracker.queue, tracker.currentPeriod, tracker.period)
        }
        // The timelines are refreshed last, after the queue and periods above have been assigned.
        tracker.updateTimelines(player.currentTimeline())
      }
      else -> {
        // The dispatcher's owner must use a DefaultCollector, or the cast throws. The Int and
        // MediaPeriodId from the Pair are passed on together with the load data.
        val lambdaInfo = payload as Pair<Int, MediaPeriodId>
        ((receiver as PeriodEventDispatcher).owner.analyticsCollector as DefaultCollector)
          .onPeriodEvent(lambdaInfo.first, lambdaInfo.second, extra as MediaLoadData?)
      }
    }
  }

  /**
   * These helpers hold three longer branches. Each takes the untyped fields and does its own
   * casts.
   */
  companion object {
    @JvmStatic
    private fun removeViewsInLayout(
      receiver: Any?,
      payload: Any?,
      extra: Any?,
    ) {
      val container = receiver as ViewGroup
      val runner = extra as androidx.fragment.app.d_2
      // endViewTransition releases payload from the views the container keeps for a transition.
      // This happens before the runner is handed on.
      container.endViewTransition(payload as View?)
      runner.c.a.c(runner)
    }

    @JvmStatic
    private fun executeOps(
      receiver: Any?,
      payload: Any?,
      extra: Any?,
    ) {
      val callback = extra as n_2
      // The c field of receiver becomes the first argument and that of payload the second,
      // followed by the callback's o and n in that order.
      val first = (receiver as z0_2).c
      val last = (payload as z0_2).c
      m0_2.a(first, last, callback.o, callback.n)
    }

    @JvmStatic
    private fun addEmbeddedView(
      receiver: Any?,
      surfaceView: Any?,
      extra: Any?,
    ) {
      val listener = receiver as androidx.media3.ui.SurfaceSyncGroupCompat
      // rootSurfaceControl is null when the view has no window. In that case nothing happens: no
      // sync group is stored and extra is not run.
      val root = (surfaceView as SurfaceView).rootSurfaceControl
      if (root != null) {
        val syncGroup = SurfaceSync.newSyncGroup()
        listener.a = syncGroup
        // The new group is stored on the listener before the root is added. checkState throws
        // IllegalStateException if add returns false, which also skips running extra and applying
        // the transaction.
        Assertions.checkState(syncGroup.add(root, SyncCallback(2)))
        (extra as DispatchRunnable).run()
        // This runs only after extra has run, with a freshly created transaction for the root.
        androidx.core.view.d_2.w(root, TransactionFactory.newTransaction())
      }
    }
  }
}
