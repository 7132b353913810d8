/*
 * Wraps another RecyclerView adapter and mixes ad slots into its list, with AdLoader mapping
 * between combined positions and the wrapped adapter's positions. Ad slots get their own view type
 * and an AdRecyclerViewHolder; the ad view for a slot is fetched on the IO dispatcher and added to
 * the holder's container on the main thread. Every other call is forwarded to the wrapped adapter
 * with its position translated. An inner observer turns the wrapped adapter's change events into
 * events on this adapter, and a purchase-result subscription forces a full refresh; destroy()
 * releases both.
 */
package com.telriro.premiumhelper.ui.phadsadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.ceil

@SuppressLint("CheckResult", "NotifyDataSetChanged")
class PhAdsAdapter(private val adLoader: AdLoader,
                   adapter: RecyclerView.Adapter<*>,
                   val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdListener {

	class AdRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view){
		/**
		 * The item is inflated without being attached to the parent, so at construction rootView
		 * is the inflated item itself; ad views are added into it.
		 */
		val containerView = view.rootView as ViewGroup
	}

	enum class AdType{ NATIVE, BANNER }

	/**
	 * The cast lets the wrapped adapter receive the generic holders it created itself.
	 */
	@Suppress("UNCHECKED_CAST")
	private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> =
		adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
	private val dataObserver: AdapterDataObserver = AdapterDataObserver()
	private var gridItemLayoutHeight = 0
	/**
	 * Set when one ad per screen is wanted; the first bind of a content item then measures the
	 * screen and recomputes the interval, and clears the flag.
	 */
	private var repeatIntervalUpdate = false
	private var purchaseSubscription: Disposable? = null

	init {
		adLoader.adListener = this
		if (adLoader.preloadedAdsCount != 0)
			adLoader.startPreloadingAds()

		if (adLoader.showOneAdPerScreen){
			// Temporary interval used until a content item has been measured.
			adLoader.updateRepeatInterval(33)
			repeatIntervalUpdate = true
		}

		if (recyclerView.layoutManager is GridLayoutManager){
			adLoader.gridLayoutSpan = (recyclerView.layoutManager as GridLayoutManager).spanCount
		}

		// Calls super directly, because the override below would unregister and re-register the
		// observer on the wrapped adapter.
		super.setHasStableIds(adapter.hasStableIds())
		adapter.registerAdapterDataObserver(dataObserver)

		// Any purchase result rebinds every position.
		purchaseSubscription = PremiumHelper.getInstance().observePurchaseResultRx().subscribe {
			notifyDataSetChanged()
		}
	}

	fun destroy(){
		if (adapter.hasObservers()){
			adapter.unregisterAdapterDataObserver(dataObserver)
		}
		purchaseSubscription?.dispose()
	}

	override fun getItemCount(): Int = adLoader.getItemCount(adapter.itemCount)

	override fun getItemId(position: Int): Long {
		if (!adapter.hasStableIds()) {
			return RecyclerView.NO_ID
		}
		// Ad slots use their combined position as id; content items use the wrapped adapter's id
		// at the original position.
		return if (adLoader.isFilledPosition(position)) {
			getAdItemId(position).toLong()
		} else {
			adapter.getItemId(adLoader.getOriginalPosition(position))
		}
	}

	override fun getItemViewType(position: Int): Int {
		return if (adLoader.isAdPosition(position)){
			ITEM_TYPE_ADS
		}
		else{
			adapter.getItemViewType(adLoader.getOriginalPosition(position))
		}
	}

	override fun onAdsLoaded() {
		// Rebinds the first slot of each preloaded ad: with an interval of 5 and three preloaded
		// ads, positions 0, 5 and 10.
		for (i in 0 until adLoader.repeatInterval * AdLoader.preloadedAdsSize step adLoader.repeatInterval) {
			notifyItemChanged(i)
		}
	}

	/**
	 * Left empty because all binding happens in the payload overload below, which replaces the
	 * default that would call this one.
	 */
	override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

	}

	@SuppressLint("CheckResult")
	override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
		val itemViewType = getItemViewType(position)
		if (itemViewType == ITEM_TYPE_ADS){
			val containerView = (viewHolder as AdRecyclerViewHolder).containerView
			// In a grid, ad slots take the measured height of a content item so rows line up.
			if (adLoader.isGridLayout() && gridItemLayoutHeight != 0){
				val params = containerView.layoutParams
				params.height = gridItemLayoutHeight
				containerView.layoutParams = params
			}

			// The ad index counts slots: with interval 5, position 10 gives ad 2; fixed-position
			// ads always use index 0.
			val adPosition = if (!adLoader.isFixedPositionAds()) position / adLoader.repeatInterval else 0
			// getAdView runs off the main thread; the view is only touched on Main.
			CoroutineScope(Dispatchers.IO).launch {
				try {
					val view = adLoader.getAdView(adPosition)
					withContext(Dispatchers.Main) {
						if (view != null) {
							// A view can have only one parent, so it is detached from an earlier
							// container first.
							if (view.parent != null) {
								(view.parent as ViewGroup).removeView(view)
							}

							view.measure(
								View.MeasureSpec.makeMeasureSpec(containerView.width, View.MeasureSpec.EXACTLY),
								View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
							)
							view.layout(0, 0, containerView.measuredWidth, containerView.measuredHeight)

							containerView.addView(view)
						}
					}
				} catch (e: Exception) {
					// Failures are recorded and not rethrown, leaving the slot empty.
					FirebaseCrashlytics.getInstance().recordException(e)
					e.printStackTrace()
				}
			}
		}
		else{
			if (repeatIntervalUpdate) {
				repeatIntervalUpdate = false
				// Waits until the item has been laid out so its height is known; the listener
				// removes itself so it runs once.
				viewHolder.itemView.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
					override fun onPreDraw(): Boolean {
						viewHolder.itemView.viewTreeObserver.removeOnPreDrawListener(this)

						// Derive the repeat interval from how many items fit on one screen
						val count = if (adLoader.isGridLayout()) adLoader.gridLayoutSpan else 1
						// For example, a 1000 px screen and 300 px items give ceil(3.33) = 4,
						// times span 1, so the interval becomes 3.
						val probablyVisibleCount = ceil(getScrollViewHeight(recyclerView) / viewHolder.itemView.height.toDouble()).toInt() * count
						// One less than the visible count, so at most one ad slot appears per
						// screen; at least 1, as an item taller than the screen gives a count of 1.
						adLoader.updateRepeatInterval((probablyVisibleCount - 1).coerceAtLeast(1))
						// Posted so the refresh runs after the current pre-draw pass instead of
						// inside it.
						recyclerView.post { notifyDataSetChanged() }

						return true
					}
				})
			}

			try {
				val originalPosition = adLoader.getOriginalPosition(position)
				adapter.onBindViewHolder(viewHolder, originalPosition, payloads)
			} catch (e: Exception){
				// A bind that throws hides the item instead of crashing the list.
				viewHolder.itemView.visibility = View.GONE
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return if (viewType == ITEM_TYPE_ADS){
			AdRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(
					R.layout.item_ph_adapter_ad_view, parent, false)
			)
		}
		else {
			val viewHolder = adapter.onCreateViewHolder(parent, viewType)

			// The first content holder in a grid is measured once; positions 0 to span inclusive
			// (0, 1, 2 for span 2) are then rebound so ad slots bound earlier pick up the height.
			if (adLoader.isGridLayout() && gridItemLayoutHeight == 0){
				viewHolder.itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
				gridItemLayoutHeight = viewHolder.itemView.measuredHeight
				recyclerView.post {
					for (i in 0..adLoader.gridLayoutSpan) {
						notifyItemChanged(i)
					}
				}
			}
			viewHolder
		}
	}

	/**
	 * Lifecycle callbacks go to the default implementation for ad holders and to the wrapped
	 * adapter for all others.
	 */
	override fun onFailedToRecycleView(viewHolder: RecyclerView.ViewHolder): Boolean {
		return if (viewHolder is AdRecyclerViewHolder) {
			super.onFailedToRecycleView(viewHolder)
		} else {
			adapter.onFailedToRecycleView(viewHolder)
		}
	}

	override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
		if (viewHolder is AdRecyclerViewHolder) {
			super.onViewAttachedToWindow(viewHolder)
		} else {
			adapter.onViewAttachedToWindow(viewHolder)
		}
	}

	override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
		if (viewHolder is AdRecyclerViewHolder) {
			super.onViewDetachedFromWindow(viewHolder)
		} else {
			adapter.onViewDetachedFromWindow(viewHolder)
		}
	}

	override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
		if (viewHolder is AdRecyclerViewHolder){
			// Only filled ad slots have a view to clear before reuse; a holder with no position
			// left is cleared too.
			if (viewHolder.adapterPosition == RecyclerView.NO_POSITION || adLoader.isFilledPosition(viewHolder.adapterPosition)) {
				viewHolder.containerView.removeAllViews()
			}
			super.onViewRecycled(viewHolder)
		}
		else {
			adapter.onViewRecycled(viewHolder)
		}
	}

	override fun setHasStableIds(hasStableIds: Boolean) {
		super.setHasStableIds(hasStableIds)
		// RecyclerView throws if stable ids change while observers are registered, so the observer
		// is removed around the call.
		adapter.unregisterAdapterDataObserver(dataObserver)
		adapter.setHasStableIds(hasStableIds)
		adapter.registerAdapterDataObserver(dataObserver)
	}

	/**
	 * Converts each start position with getPhAdsPosition and passes the item count on as is; if
	 * the conversion throws, insert and change events fall back to a full refresh.
	 */
	inner class AdapterDataObserver : RecyclerView.AdapterDataObserver() {
		@SuppressLint("NotifyDataSetChanged")
		override fun onChanged() {
			notifyDataSetChanged()
		}

		@SuppressLint("NotifyDataSetChanged")
		override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
			try {
				notifyItemRangeChanged(adLoader.getPhAdsPosition(positionStart), itemCount)
			} catch (e: Exception) {
				notifyDataSetChanged()
				Timber.e(e)
			}
		}

		@SuppressLint("NotifyDataSetChanged")
		override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
			try {
				notifyItemRangeInserted(adLoader.getPhAdsPosition(positionStart), itemCount)
			} catch (e: Exception) {
				notifyDataSetChanged()
				Timber.e(e)
			}
		}

		@SuppressLint("NotifyDataSetChanged")
		override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
			// Moves always trigger a full refresh.
			notifyDataSetChanged()
		}

		@SuppressLint("NotifyDataSetChanged")
		override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
			try {
				val diff = positionStart + itemCount
				// Removal reaching the end of the list refreshes everything: with 10 items,
				// removing 2 from 8 leaves 8 items, and 10 >= 8. Exceptions here are only logged.
				if (diff >= adapter.itemCount) {
					notifyDataSetChanged()
				} else {
					notifyItemRangeRemoved(adLoader.getPhAdsPosition(positionStart), itemCount)
				}
			} catch (e: Exception) {
				Timber.e(e)
			}
		}
	}

	private fun getScrollViewHeight(recyclerView: RecyclerView): Int{
		// Falls back to the RecyclerView's own height when no scroll view encloses it.
		return getScrollViewInHierarchy(recyclerView)?.height ?: recyclerView.height
	}

	/**
	 * Walks up the parents until a ScrollView or NestedScrollView, both FrameLayout subclasses, or
	 * until the root view is reached.
	 */
	private fun getScrollViewInHierarchy(view : View): FrameLayout? {
		val parent = view.parent
		return when {
			parent is ScrollView || parent is NestedScrollView -> parent as FrameLayout
			parent == view.rootView -> null
			else -> getScrollViewInHierarchy(parent as View)
		}
	}

	private fun getAdItemId(position: Int) = position

	companion object{
		/**
		 * View type reserved for ad slots; the wrapped adapter's view types must not use this
		 * value.
		 */
		private const val ITEM_TYPE_ADS = 777
	}
}
