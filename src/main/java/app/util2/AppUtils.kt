/*
 * Groups static helpers, exposed through a companion object with @JvmStatic so Java callers can
 * use them as plain static methods, with an abstract set of callbacks that subclasses must
 * implement. The helpers cover JSON conversion (parsing into nested HashMap and ArrayList trees
 * and writing them back through a JSONStringer), reactive-stream plumbing, rounding integer math,
 * view measuring, snackbars, connectivity checks, store page launching and an in-app review
 * request. The store launchers check isNetworkAvailable first and show showErrorSnackbar with the
 * network_error string when offline. Favorite and rating flags are kept in private
 * SharedPreferences files.
 */
package app.util2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.gms.internal.ads.AdapterSource
import com.google.android.gms.internal.ads.AdapterWrapper
import com.google.android.gms.internal.ads.AppLogger
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R

import java.io.IOException
import java.math.RoundingMode
import java.util.concurrent.Callable

import kotlin.math.absoluteValue

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer

import callables.SchedulerCallable
import callbacks.ConnectionCallback
import compat.ContextCompat
import components.Component
import components.Dependency
import containers.Bounds
import containers.Container
import containers.Item
import debug.DebugLog
import errors.ExceptionHelper
import errors.Exceptions
import exceptions.CompositeException
import exceptions.MissingBackpressureException
import exceptions.OnErrorNotImplementedException
import exceptions.UndeliverableException
import factories.ConstantFactory
import functions.Function
import geometry.Point
import geometry.Rect
import geometry.ResultSetter
import helpers.ObjectHelper
import inappreview.ReviewManager
import listeners.ReviewCallback
import loading.LoadFailure
import playcore.ConnectTask
import playcore.PlayLogger
import providers.Provider
import reactive.BaseFlowable
import reactive.Flowable
import reactive.Source
import requests.Reply
import requests.Request
import review.ReviewException
import reviewservice.ReviewBackend
import snackbar.Snackbar
import snackbar.SnackbarLayout
import streams.Publisher
import streams.Subscriber
import subscriptions.EmptySubscription
import subscriptions.ScalarSubscription
import tasks.Task
import tasks.TaskCompletionSource
import tasks.Tasks
import versions.ComponentImpl
import versions.ProviderFactory
import vibration.Vibration

/**
 * Subclasses supply the abstract callbacks. onViewReleased is a no-op by default, and getRange and
 * getMaxRange return 0 unless overridden.
 */
abstract class AppUtils {



    companion object {
        @JvmStatic
        fun wrapFlowable(source: Flowable<Any?>): Flowable<Any?> = source
        @JvmStatic
        fun reportUncaught(ERROR: Throwable?) {

            var e: Throwable? = ERROR
            if (e == null) {
                e = NullPointerException(
                    "onError called with null. Null values are generally not allowed in 2.x operators and sources."
                )
            } else if (e !is OnErrorNotImplementedException && e !is MissingBackpressureException && e !is IllegalStateException && e !is NullPointerException && e !is IllegalArgumentException && e !is CompositeException) {
                e = UndeliverableException(e)
            }

            e.printStackTrace()
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
        }
        @JvmStatic
        @Throws(
            IOException::class
        )
        /**
         * Any JSONException from malformed text is rethrown as an IOException, so callers handle
         * only one checked exception type.
         */
        fun parseJsonMap(json: String): HashMap<String, Any?> {
            try {
                return jsonObjectToMap(JSONObject(json))
            } catch (e: JSONException) {
                throw IOException(e)
            }
        }
        @JvmStatic
        @Throws(
            JSONException::class
        )
        /**
         * The map is presized to the key count. Each value goes through fromJsonValue, so nested
         * objects and arrays become maps and lists all the way down.
         */
        fun jsonObjectToMap(obj: JSONObject): HashMap<String, Any?> {
            val result = HashMap<String, Any?>(obj.length())
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                result[key] = fromJsonValue(obj.get(key))
            }
            return result
        }
        @JvmStatic
        fun openRatingPage(context: Context,mCoordinatorLayout: CoordinatorLayout,done:Boolean){
            if (isNetworkAvailable(context)) {
                // android rating done
                try {
                    if (done){
                        val prefs = context.getSharedPreferences("ratting_done", Context.MODE_PRIVATE)
                        val editor = prefs.edit()
                        editor.putBoolean("ratting_done_key", true)
                        editor.apply()
                    }
                    val rootsUri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    context.startActivity(Intent(Intent.ACTION_VIEW, rootsUri))
                } catch (ex: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.packageName)
                        )
                    )
                }
            } else {
                val text = context.getString(R.string.network_error)
                showErrorSnackbar(context,mCoordinatorLayout, text)
            }
        }

        @JvmStatic
        @Throws(
            IOException::class
        )
        /**
         * Null, strings, numbers and booleans are written directly. Only maps and collections
         * reach the JSONStringer path. For example, "a\"b" becomes the quoted and escaped literal,
         * and true becomes true with no quotes.
         */
        fun toJsonString(value: Any?): String {
            if (value == null) return "null"
            if (value is String) return JSONObject.quote(value)
            if (value is Number) {
                try {
                    // JSONObject.numberToString rejects NaN and infinite values with a
                    // JSONException, which surfaces here as an IOException.
                    return JSONObject.numberToString(value)
                } catch (e: JSONException) {
                    throw IOException("Could not serialize number", e)
                }
            }
            if (value is Boolean) return if (value) "true" else "false"
            try {
                val w = JSONStringer()
                writeJson(value, w)
                return w.toString()
            } catch (e: JSONException) {
                throw IOException("Failed to serialize JSON", e)
            }
        }

        @JvmStatic
        @Throws(
            JSONException::class
        )
        /**
         * Recurses depth-first, so nested maps and collections become nested objects and arrays.
         * Map keys are cast to String, so a non-String key throws ClassCastException. Every other
         * value, null included, is handed to JSONStringer.value.
         */
        fun writeJson(value: Any?, w: JSONStringer) {
            if (value is Map<*, *>) {
                w.`object`()
                for ((key, value1) in value) {
                    w.key(key as String)
                    writeJson(value1, w)
                }
                w.endObject()
            } else if (value is Collection<*>) {
                w.array()
                for (item in value) {
                    writeJson(item, w)
                }
                w.endArray()
            } else {
                w.value(value)
            }
        }

        @JvmStatic
        fun subscribeScalarMapped(
            source: BaseFlowable<*>,
            s: Subscriber<Any>,
            mapper: Function<Any, Any?>
        ): Boolean {
            val empty = EmptySubscription.INSTANCE
            if (source is Callable<*>) {
                val t = try {
                    (source as Callable<*>).call()
                } catch (ex: Throwable) {
                    Exceptions.throwIfFatal(ex)
                    // Every early exit calls onSubscribe before onError or onComplete, because
                    // reactive-streams subscribers expect onSubscribe to come first.
                    s.onSubscribe(empty)
                    s.onError(ex)
                    return true
                }
                // A null result from call() means the source is empty, so the subscriber only
                // completes and the mapper is never invoked.
                if (t == null) {
                    s.onSubscribe(empty)
                    s.onComplete()
                    return true
                }
                val publisher: Publisher<Any> = try {
                    val mapped = mapper.apply(t)
                    ObjectHelper.requireNonNull(mapped, "The mapper returned a null Publisher")
                    mapped as Publisher<Any>
                } catch (ex: Throwable) {
                    Exceptions.throwIfFatal(ex)
                    s.onSubscribe(empty)
                    s.onError(ex)
                    return true
                }
                // If the mapped publisher is also synchronously readable, its single value is
                // emitted through a ScalarSubscription instead of a full subscription. A null
                // value means it completes empty.
                if (publisher is Callable<*>) {
                    val v = try {
                        (publisher as Callable<*>).call()
                    } catch (ex: Throwable) {
                        Exceptions.throwIfFatal(ex)
                        s.onSubscribe(empty)
                        s.onError(ex)
                        return true
                    }
                    if (v == null) {
                        s.onSubscribe(empty)
                        s.onComplete()
                        return true
                    }
                    s.onSubscribe(ScalarSubscription(v, s))
                } else {
                    publisher.subscribe(s)
                }
                return true
            }
            return false
        }


        @JvmStatic
        fun vibrate(context: Context) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    Vibration.createEffect()
                )
            } else {
                //deprecated in API 26
                vibrator.vibrate(80)
            }
        }


        @JvmStatic
        fun createLogger(c: Class<*>): AppLogger {
            // Picks the second constructor argument from the VM name: 0 when running on Dalvik,
            // case-insensitively, and 1 on any other VM.
            return if (System.getProperty("java.vm.name").equals(
                    "Dalvik",
                    ignoreCase = true
                )
            ) AppLogger(
                c.simpleName,
                0
            ) else AppLogger(c.simpleName, 1)
        }
        @JvmStatic
        fun wrapAdapter(b: AdapterSource): AdapterWrapper {
            return AdapterWrapper(b)
        }
        @JvmStatic
        fun requireScheduler(callable: SchedulerCallable): Source =
            try {
                val result = callable.call()
                ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null")
                result as Source
            } catch (ex: Throwable) {
                throw ExceptionHelper.wrapOrThrow(ex)
            }


        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size passes, which matches an exclusive end index. For example,
            // toIndex 5 with size 5 is accepted and toIndex 6 throws.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }
        @JvmStatic
        fun createComponent(application: String, token: String): Component {
            val impl = ComponentImpl(application, token)
            return Component.builder(ComponentImpl::class.java).apply {
                type = 1
                factory = ConstantFactory(0, impl)
            }.build()
        }

        @JvmStatic
        fun divideRounded(x: Int, y: Int, mode: RoundingMode): Int {
            if (y == 0) throw ArithmeticException("/ by zero")

            val div = x / y
            val rem = x - y * div

            if (rem == 0) return div // No rounding needed for exact division

            // x xor y is negative only when the signs differ. Its arithmetic shift by 31 is then
            // -1, and 1 or -1 is -1. Otherwise the shift gives 0 and the result is 1.
            val signum =  1 or ((x xor y) shr 31) // signum of x / y

            fun shouldRoundAwayFromZero(): Boolean = when (mode) {
                    RoundingMode.UNNECESSARY -> throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")

                    RoundingMode.DOWN -> false // Simply truncate toward zero

                    RoundingMode.UP -> true

                    RoundingMode.CEILING -> signum > 0

                    RoundingMode.FLOOR -> signum < 0

                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val absRem = rem.absoluteValue
                        val absY = y.absoluteValue
                        // mid compares the remainder with the distance left to the next multiple.
                        // A positive value means more than halfway, a negative one less, and zero
                        // an exact tie, which is settled by the specific HALF mode.
                        val mid = absRem - (absY - absRem)

                        if (mid != 0) {
                            mid > 0
                        } else {
                            when (mode) {
                                RoundingMode.HALF_UP -> true
                                RoundingMode.HALF_EVEN -> (div and 1) != 0
                                else -> false // RoundingMode.HALF_DOWN
                            }
                        }
                    }
                }
            return if (shouldRoundAwayFromZero()) div + signum else div
        }
        @JvmStatic
        fun buildProvider(string: String, applicationContextProvider: Provider): Component {
            val builder = Component.builder(ComponentImpl::class.java)
            builder.type = 1
            builder.add(Dependency.required(Context::class.java))
            builder.factory = ProviderFactory(0, applicationContextProvider, string)
            return builder.build()
        }

        @JvmStatic
        fun requestInAppReview(activity: Activity) {
            val applicationContext: Context? = activity.applicationContext
            val context = applicationContext ?: activity
            val reviewManager = ReviewManager(ReviewBackend(context))
            val backend = reviewManager.backend as ReviewBackend
            val logger = ReviewBackend.logger
            logger.info("requestInAppReview (%s)", backend.packageName)
            val task: Task
            if (backend.connection == null) {
                val args = arrayOfNulls<Any>(0)
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e(
                        "PlayCore",
                        PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", args)
                    )
                }
                task = Tasks.forException(ReviewException(-1, 2))
            } else {
                val source = TaskCompletionSource()
                val connection = backend.connection
                val request = ConnectTask(backend, source, source, 2)
                // Adding the pending source and attaching its completion listener under one lock
                // keeps them together, so any other code synchronizing on connection.lock never
                // sees the source without its listener.
                synchronized(connection.lock) {
                    connection.pendingSources.add(source)
                    source.task.addOnCompleteListener(ConnectionCallback(connection, source, 2))
                }
                synchronized(connection.lock) {
                    if (connection.bindCount.getAndIncrement() > 0) {
                        val connectionLogger = connection.logger
                        val args = arrayOfNulls<Any>(0)
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            Log.d("PlayCore", PlayLogger.format(connectionLogger.tag, "Already connected to the service.", args))
                        }
                    }
                }
                val connectTask = ConnectTask(connection, source, request, 0)
                connection.handler().post(connectTask)
                task = source.task
            }
            task.addOnCompleteListener(ReviewCallback(reviewManager, 1, activity))
        }
        @JvmStatic
        fun isWallpaperFavorite( context:Context, wallpaperId: Int): Boolean {
            val prefs = context.getSharedPreferences("add_favorite", Context.MODE_PRIVATE)
            return prefs.getBoolean("wallpaper_${wallpaperId}_favorite", false)
        }



        @JvmStatic
        @Throws(JSONException::class)
        fun fromJsonValue(value: Any): Any? {
            // JSONObject.NULL maps to a real null. JSONArrays become presized ArrayLists converted
            // element by element, and strings, numbers and booleans are returned as they are.
            return when (value) {
                is JSONObject -> jsonObjectToMap(value)
                is JSONArray -> {
                    val list =
                        ArrayList<Any?>(value.length())
                    for (i in 0 until value.length()) { list.add(fromJsonValue(value[i])) }
                    list
                }
                JSONObject.NULL -> null
                else -> value
            }
        }
        @JvmStatic
        fun showErrorSnackbar(context: Context, view: View, message: String) {
            val snackbar: Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            val sbColor: ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorFour))
            val bar: SnackbarLayout = snackbar.view
            bar.setBackgroundTintList(sbColor)
            val tv: TextView = bar.findViewById(R.id.snackbar_text)
            tv.setTextColor(Color.WHITE)
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.error_icon, 0, 0, 0)
            tv.compoundDrawablePadding = 15
            tv.gravity = Gravity.CENTER
            bar.setAnimationMode(0)
            snackbar.show()
        }
        @JvmStatic
        fun isNetworkAvailable(mContext: Context): Boolean {
            val connectivityManager =
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork ?: return false
                val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } else {
                // For API 22 and lower
                @Suppress("DEPRECATION")
                val info = connectivityManager.activeNetworkInfo
                return info != null && info.isConnected
            }
        }
        @JvmStatic
        fun log2Rounded(x: Int, mode: RoundingMode): Int {
            require(x > 0) { "x ($x) must be > 0" }

            return when (mode) {
                RoundingMode.UNNECESSARY -> {
                    val isPowerOfTwo = (x and (x - 1)) == 0
                    if (!isPowerOfTwo) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    Integer.SIZE - 1 - Integer.numberOfLeadingZeros(x)
                }
                RoundingMode.DOWN, RoundingMode.FLOOR ->
                    Integer.SIZE - 1 - Integer.numberOfLeadingZeros(x)
                RoundingMode.UP, RoundingMode.CEILING -> {
                    val log2Floor = Integer.SIZE - 1 - Integer.numberOfLeadingZeros(x)
                    if (x == (1 shl log2Floor)) log2Floor else log2Floor + 1
                }
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    // 0xB504F333: sqrt(2) scaled by 2^31, the halfway point between powers of two
                    val cmp = (-1257966797 ushr leadingZeros) - x
                    // cmp is negative exactly when x lies above the halfway point, and its sign
                    // bit then adds one. Example: x = 5 stays at 2 and x = 6 rounds up to 3.
                    val shiftAddend = cmp ushr 31
                    Integer.SIZE - 1 - leadingZeros + shiftAddend
                }
            }
        }
        @JvmStatic
        fun measureView(
            view: View, requestedWidth: Int, requestedHeight: Int,
            dimensionSpecWidth: Int, dimensionSpecHeight: Int
        ) {
            var vWidth = requestedWidth
            var vHeight = requestedHeight
            DebugLog.log("\tdesired (w,h)", view.measuredWidth, view.measuredHeight)
            if (view.visibility == View.GONE) { vWidth = 0; vHeight = 0 }
            val widthSpec = View.MeasureSpec.makeMeasureSpec(vWidth, dimensionSpecWidth)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(vHeight, dimensionSpecHeight)
            view.measure(widthSpec, heightSpec)
            DebugLog.log("\tactual (w,h)", view.measuredWidth, view.measuredHeight)
        }



        @JvmStatic
        fun measureViewAtMost(view: View, requestedWidth: Int, requestedHeight: Int) {
            // Both dimensions use AT_MOST, so the view may take up to the requested size but no
            // more.
            val m = View.MeasureSpec.AT_MOST
            measureView(view, requestedWidth, requestedHeight, m, m)
        }

        @JvmStatic
        fun openDeveloperPage(context: Context, mCoordinatorLayout: CoordinatorLayout) {
            if (isNetworkAvailable(context)) {

                try {

                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=${context.getString(R.string.developer_name)}")
                        )
                    )
                } catch (ex: ActivityNotFoundException) {

                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:${context.getString(R.string.developer_name)}")
                        )
                    )
                }
            } else {
                val text = context.getString(R.string.network_error)

                showErrorSnackbar(context, mCoordinatorLayout, text)
            }
        }

        @JvmStatic
        fun showSnackbar(context: Context, mCoordinatorLayout: CoordinatorLayout, massage: String, duration: Int, color: Int) {

            val snackbar: Snackbar = Snackbar.make(mCoordinatorLayout, massage, duration)

            val sbColor: ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, color))

            val bar: SnackbarLayout = snackbar.view

            bar.setBackgroundTintList(sbColor)

            val tv: TextView = bar.findViewById(R.id.snackbar_text)

            tv.setTextColor(ContextCompat.getColor(context, R.color.white))


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                tv.textAlignment = View.TEXT_ALIGNMENT_CENTER
            } else {
                tv.gravity = Gravity.CENTER_HORIZONTAL
            }
            bar.setAnimationMode(0)

            snackbar.show()
        }
    }
    abstract fun onPointChanged(current: Point, previous: Point)

    abstract fun onCapturedPoint(capturedChild: Point, activePointerId: Thread)

    abstract fun onCaptured(capturedChild: Item, activePointerId: Thread)

    abstract fun onItemChanged(current: Item, previous: Item)

    abstract fun isEdgeAllowed(capturedChild: View, activePointerId: Int): Boolean

    abstract fun onEdgeTouched(edgeFlags: Int)

    abstract fun onFling(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun onStateChanged(state: Any?)

    abstract fun clampVertical(child: View, top: Int): Int

    abstract fun clampHorizontal(child: View, left: Int): Int

    open fun onViewReleased(releasedChild: View, activePointerId: Int) {}

    abstract fun onViewMoved(changedView: View, top: Int, dy: Int)

    open fun getRange(view: View): Int = 0

    open fun getMaxRange(): Int = 0

    abstract fun canMerge(container: Container, newColumnTree: Bounds, column: Bounds): Boolean

    abstract fun canMerge(result: ResultSetter, newColumnTree: Rect, column: Rect): Boolean

    abstract fun canReplace(container: Container, item: Any?, column: Any?): Boolean

    abstract fun canReplace(result: ResultSetter, item: Any?, column: Any?): Boolean

    abstract fun canSwap(container: Container, item: Item, column: Item): Boolean

    abstract fun canSwap(result: ResultSetter, item: Point, column: Point): Boolean

    abstract fun onPairChanged(current: Any?, previous: Any?)

    abstract fun build(pro: Request): Reply
    abstract fun onFailed(proxiedRequest: LoadFailure)
}
