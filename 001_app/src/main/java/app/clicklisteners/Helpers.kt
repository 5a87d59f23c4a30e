package app.clicklisteners

import ak.KeyParameters
import aw.Action
import aw.Consumer
import bw.DisposableHelper
import com.teltatix.app.R
import com.teltatix.app.network.model.response.RegisterMerchantResponse
import com.google.firebase.messaging.FirebaseMessaging
import cw.Functions
import colors.Colors
import ew.BlockingObserver
import ew.LambdaObserver
import fp.KeyStatus
import fp.KeysetData
import fp.KeysetEntry
import fp.KeysetHandle
import fp.KeysetKeyInfo
import ip.FeatureFlagValues
import ip.FeatureFlags
import app.callback2.DialogCallback
import l0.CheckboxColors
import l0.ColorScheme
import l0.ColorSchemes
import m0.CheckboxTokens
import n0.ComposeKeys
import n0.Composer
import n0.LayoutEntry
import ow.NotificationLite
import oz.TypePreparator
import oz.TypeRefiner
import app.home.handlers.FcmTokenCompleteListener
import app.vitals.VitalListener
import app.vitals.VitalObserver
import qu.Supplier
import up.ValueProvider
import wy.FqName
import xv.ObservableSource
import xv.Observer
import xx.CallableDescriptor
import xx.ClassDescriptor
import xx.DeclarationDescriptor
import xx.FunctionDescriptor
import xx.OptimizedPackageFragmentProvider
import xx.PackageFragmentProvider
import xx.PropertyDescriptor
import xx.SourceElement
import xx.TypeAliasDescriptor
import xx.TypeParameterDescriptor
import zy.DescriptorUtils
import zy.OverridingChecker
import zy.TypeParameterEquality
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.LinkedBlockingQueue

class Helpers : DialogCallback, VitalObserver, Supplier, ValueProvider {
        override fun onDismiss() { }

        override fun clear() { }
        override fun update(value: Double) { }
        override fun setListener(listener: VitalListener) {}

        /**
         * Reads the supplier on every call. A value that is not FeatureFlagValues fails the cast.
         */
        override fun get(): Any {
            return (FeatureFlags.INSTANCE.supplier.get() as FeatureFlagValues).value()
        }
    /**
     * Returns a new insertion-ordered set on each call.
     */
    override fun create(): Any {
        return LinkedHashSet<Any?>()
    }

    /**
     * Classes match by type constructor and type aliases by qualified name. Any other pair of
     * differing kinds falls back to plain equality.
     */
    fun isEqualType(c1: DeclarationDescriptor?, c2: DeclarationDescriptor?, allowCrossModuleEquality: Boolean, equivalentCallables: Boolean): Boolean = when {
            c1 is ClassDescriptor && c2 is ClassDescriptor -> c1.getTypeConstructor() == c2.getTypeConstructor()
            // The owner comparator rejects every pair, so type parameters owned by functions match
            // only when they are the same instance.
            c1 is TypeParameterDescriptor && c2 is TypeParameterDescriptor -> areEquivalentCallables(c1, c2, allowCrossModuleEquality, { _, _ -> false })
            c1 is CallableDescriptor && c2 is CallableDescriptor -> {
                    val typeRefiner = TypeRefiner.Default.INSTANCE
                    when {
                            c1 == c2 -> true
                            // Distinct callables in the same container match only when
                            // allowCrossModuleEquality is set and both trace back to the same root
                            // source. Local declarations never match.
                            c1.getName() == c2.getName()
                                    && (!equivalentCallables || c1 !is PropertyDescriptor || c2 !is PropertyDescriptor || c1.isExpect() == c2.isExpect())
                                    && (c1.getContainingDeclaration() != c2.getContainingDeclaration()
                                            || allowCrossModuleEquality && getRootDescriptor(c1) == getRootDescriptor(c2))
                                    && !DescriptorUtils.isLocal(c1)
                                    && !DescriptorUtils.isLocal(c2)
                                    && checkEquivalent(c1, c2, { _, _ -> false }, allowCrossModuleEquality) -> {
                                    val typeParameterEquality = TypeParameterEquality(c1, c2, allowCrossModuleEquality)
                                    val overridingChecker = OverridingChecker(typeParameterEquality, typeRefiner, TypePreparator.Default.INSTANCE)
                                    // The two callables must each be overridable by the other, a
                                    // result of 1 in both directions, for them to count as equal.
                                    overridingChecker.isOverridableBy(c1, c2, null, true).getResult() == 1 && overridingChecker.isOverridableBy(c2, c1, null, true).getResult() == 1
                            }
                            else -> false
                    }
            }
            c1 is TypeAliasDescriptor && c2 is TypeAliasDescriptor -> c1.getFqName() == c2.getFqName()
            else -> c1 == c2
    }

    /**
     * Parameters of one owner differ unless identical. Otherwise their owners must be equivalent
     * and their positions equal, e.g. index 0 in two equivalent classes.
     */
    fun areEquivalentCallables(c1: TypeParameterDescriptor, c2: TypeParameterDescriptor, allowCrossModuleEquality: Boolean, equivalentCallables: (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean): Boolean = when {
            c1 == c2 -> true
            c1.getContainingDeclaration() == c2.getContainingDeclaration() -> false
            !checkEquivalent(c1, c2, equivalentCallables, allowCrossModuleEquality) -> false
            else -> c1.getIndex() == c2.getIndex()
    }

    fun checkEquivalent(c1: DeclarationDescriptor, c2: DeclarationDescriptor, equivalentCallables: (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean, allowCrossModuleEquality: Boolean): Boolean {
        val owner1 = c1.getContainingDeclaration()
        val owner2 = c2.getContainingDeclaration()
        // If either owner is a function, the caller's comparator decides. Otherwise the owners are
        // compared recursively with equivalentCallables set.
        return if (owner1 !is FunctionDescriptor && owner2 !is FunctionDescriptor) {
                isEqualType(owner1, owner2, allowCrossModuleEquality, true)
        } else {
                equivalentCallables(owner1, owner2)
        }
    }

    companion object {
        /**
         * Companion initialisers run in order, so this runs before the instances below are
         * created.
         */
        init {
            KeyParameters()
        }
        val sharedInstance: Helpers = Helpers()
        @JvmField
        var count: Int = 0
        @JvmField
        var merchantData: RegisterMerchantResponse.Data? = null
        var label: String? = null
        var text: String? = null
        val defaultInstance: Helpers = Helpers()
        fun getRootDescriptor(t: CallableDescriptor): SourceElement? {
                var descriptor: CallableDescriptor = t

                // Follows the first overridden descriptor through fake overrides to the declaring
                // function. A fake override with no overridden descriptor gives null.
                while (descriptor is FunctionDescriptor) {
                        if (descriptor.getKind() != FunctionDescriptor.Kind.FAKE_OVERRIDE) {
                                break
                        }
                        descriptor = descriptor.getOverriddenDescriptors().firstOrNull() as FunctionDescriptor?
                            ?: return null
                }
                return descriptor.getSource()
        }

        fun <T> blockingSubscribe(source: ObservableSource<out T>, observer: Observer<in T>) {
            val queue = LinkedBlockingQueue<Any>()
            val s = BlockingObserver<T>(queue)
            // The observer gets the disposable before subscribing, so it can cancel before the
            // first item is posted.
            observer.onSubscribe(s)
            source.subscribe(s)
            while (true) {
                    // A disposed subscription stops here without waiting for another item.
                    if (s.get() === DisposableHelper.DISPOSED) {
                            return
                    }
                    val poll = queue.poll()
                    // Blocks only when the queue is empty. An interrupt disposes the subscription
                    // and reports the interrupt to the observer as an error.
                    val posted = if (poll == null) try { queue.take() } catch (e: InterruptedException) {
                            s.dispose()
                            observer.onError(e)
                            return
                    }
                    else poll
                    val cancelled = s.get() === DisposableHelper.DISPOSED
                    val isTerminated = source === BlockingObserver.TERMINATED
                    // The loop ends once accept reports a terminal notification.
                    if (cancelled || isTerminated || NotificationLite.accept(observer, posted)) {
                            return
                    }
            }
        }

        fun binarySearchEntries(list: ArrayList<LayoutEntry>, key: Int, groupsSize: Int): Int {
            var low = 0
            var high = list.size - 1
            while  (low <= high) {
                    val mid = (low + high).ushr(1)
                    val elem = list[mid]
                    val midValue = elem.location
                    // Negative locations count back from the end. With groupsSize 10, location -3
                    // is treated as 7. The list must be sorted by this normalised value.
                    val k = if (midValue < 0) midValue + groupsSize else midValue
                    when (k.compareTo(key)) {
                            -1 -> low = mid + 1
                            1 -> high = mid - 1
                            else -> return mid
                    }
            }
            // A miss returns -(insertion point + 1), so it is always negative.
            return -(low + 1)
        }

        fun getInsertionIndex(list: ArrayList<LayoutEntry>, key: Int, groupsSize: Int): Int {
            var index = binarySearchEntries(list, key, groupsSize)
            if (index < 0) {
                    // Turns a miss into its insertion point, e.g. -3 becomes 2.
                    index = -(index + 1)
            }
            return index
        }

        /**
         * A null on either side gives 0.0.
         */
        fun multiplyByInt(price: Double?, bomb: Int?): Double = numbers.multiplyByInt(price, bomb)
        fun fetchMessagingToken(onFailure: () -> Unit, onToken: (String) -> Unit) {
            val firebaseMessaging = FirebaseMessaging.getInstance()
            // The token arrives later through the listener. This call returns before it does.
            firebaseMessaging.token.addOnCompleteListener(
                FcmTokenCompleteListener(onToken)
            )
        }
        /**
         * A null or zero on either side gives 0.0, so a zero divisor yields 0.0 rather than
         * Infinity or NaN.
         */
        fun safeDivide(a: Double?, b: Double?): Double = if (a == null || b == null || a == 0.0 || b == 0.0) 0.0 else a / b

        // Each group takes five ints; the second one holds the flag bits and the low 26-bit value.
        fun getDataIndex(groupsSize: IntArray, nodeIndex: Int): Int {
            return groupsSize[nodeIndex * 5 + 1] and 67108863
        }

        fun parseIntOrNull(text: String?): Int? {
            // Null input gives 0, while unparsable text gives null.
            if (text == null) {
                return 0
            }
            return try { text.toInt() } catch (e: Exception) {
                null
            }
        }
        fun getOffset(groupsSize: IntArray, nodeIndex: Int): Int {
            return groupsSize[nodeIndex * 5 + 3]
        }

        fun getDataAnchor(groupsSize: IntArray, nodeIndex: Int): Int {
            return groupsSize[nodeIndex * 5 + 4]
        }

        fun containsMark(groupsSize: IntArray, nodeIndex: Int): Boolean {
            // Tests bit 26, just above the 26-bit value.
            return groupsSize[nodeIndex * 5 + 1] and 67108864 != 0
        }

        // Number of set bits in a three-bit value.
        fun mapStateCode(stateCode: Int): Int {
            var status = 2
            when (stateCode) {
                0 -> status = 0
                1, 2, 4 -> status = 1
                3, 5, 6 -> Unit
                else -> status = 3
            }
            return status
        }

        /**
         * Optimised providers answer directly without building the fragment list.
         */
        fun hasNoPackageFragments(actualDescriptor: PackageFragmentProvider, fqName: FqName): Boolean =
                if (actualDescriptor is OptimizedPackageFragmentProvider) actualDescriptor.isEmpty(fqName)
                else getPackageFragments(actualDescriptor, fqName).isEmpty()

        fun getCount(): Int {
            return count
        }
        fun <T> subscribeWithCallbacks(
            source: ObservableSource<out T>,
            onNext: Consumer<in T>?,
            onError: Consumer<in Throwable>?,
            onComplete: Action?
        ) {
            // All three callbacks are checked before subscribing. The call then blocks this thread
            // until a terminal event or disposal.
            if (onNext == null) {
                throw NullPointerException("onNext is null")
            }
            if (onError == null) {
                throw NullPointerException("onError is null")
            }
            if (onComplete == null) {
                throw NullPointerException("onComplete is null")
            }
            blockingSubscribe(source, LambdaObserver(onNext, onError, onComplete, Functions.EMPTY_CONSUMER))
        }

        fun getPackageFragments(actualDescriptor: PackageFragmentProvider, fqName: FqName): ArrayList<Any> =
                ArrayList<Any>().also { target: ArrayList<Any> -> collectPackageFragmentsInto(actualDescriptor, fqName, target) }

        fun collectPackageFragmentsInto(actualDescriptor: PackageFragmentProvider, fqName: FqName, target: ArrayList<Any>) {
            if (actualDescriptor is OptimizedPackageFragmentProvider) {
                    actualDescriptor.collectPackageFragments(fqName, target)
            } else {
                    target.addAll(actualDescriptor.getFragments(fqName))
            }
        }

        fun isLastChild(groupsSize: IntArray, nodeIndex: Int): Boolean {
            // Tests bit 30 of the second int.
            return groupsSize[nodeIndex * 5 + 1] and 1073741824 != 0
        }

        fun getEndOffset(groupsSize: IntArray, nodeIndex: Int): Int {
            val lastIndex = nodeIndex * 5
            // Bits 28 and up of the second int are mapped by mapStateCode. Bits 28 and 30 set
            // gives 5, so 2 is added to the anchor. If bit 31 is set, the arithmetic shift is
            // negative, which maps to 3.
            return groupsSize[lastIndex + 4] + mapStateCode(groupsSize[lastIndex + 1] shr 28)
        }

        fun multiplyValues(price: Double?, multiplier: Double?): Double = if (price == null || multiplier == null) 0.0 else multiplier * price

        fun setOffset(nodeIndex: Int, offset: Int, groupsSize: IntArray) {
            // Negative offsets fail the runtime check before anything is written.
            ComposeKeys.runtimeCheck(offset >= 0)
            groupsSize[nodeIndex * 5 + 3] = offset
        }

        fun setDataIndex(nodeIndex: Int, value: Int, groupsSize: IntArray) {
            // Accepts 0 up to 67108862.
            ComposeKeys.runtimeCheck(value >= 0 && value < 67108863)
            val index = nodeIndex * 5 + 1
            // Keeps the top six flag bits and replaces only the low 26. Flags 0x40000000 with
            // value 5 give 0x40000005.
            groupsSize[index] = value or (groupsSize[index] and 0xfc000000.toInt())
        }

        /**
         * Tests bit 28 of the second int.
         */
        fun getRoot(groupsSize: IntArray, nodeIndex: Int): Boolean = groupsSize[nodeIndex * 5 + 1] and 268435456 != 0
        val fallbackInstance: Helpers = Helpers()
        val keylineAttrs: IntArray = intArrayOf(
                R.attr.keylines, R.attr.statusBarBackground
        )
        val layoutAttrs: IntArray = intArrayOf(
                android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
                R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline
        )
        fun createColors(contentColor: Long, composer: Composer, defaults: Int): CheckboxColors {
                // This group must stay paired with the end call before return, with every consume
                // inside it.
                composer.startReplaceableGroup(-89536160)
                // Each bit of defaults selects a theme colour. Unset bits fall back to
                // contentColor for bit 2 and to 0 for the rest.
                val j: Long = if ((defaults and 1) != 0) ColorSchemes.fromToken(composer.consume(ColorSchemes.LocalColorScheme) as ColorScheme, CheckboxTokens.CHECKED_BOX) else 0L
                val colorResource1: Long = if ((defaults and 2) != 0) ColorSchemes.fromToken(composer.consume(ColorSchemes.LocalColorScheme) as ColorScheme, CheckboxTokens.UNCHECKED_BORDER) else contentColor
                val colorResource2: Long = if ((defaults and 4) != 0) ColorSchemes.fromToken(composer.consume(ColorSchemes.LocalColorScheme) as ColorScheme, CheckboxTokens.CHECKMARK) else 0L
                val colorResource3: Long = if ((defaults and 8) != 0) Colors.withAlpha(
                        ColorSchemes.fromToken(
                        composer.consume(ColorSchemes.LocalColorScheme) as ColorScheme,
                        CheckboxTokens.DISABLED_CHECKED_BOX
                ), 0.38f) else 0L
                val colorResource4: Long = if ((defaults and 16) != 0) Colors.withAlpha(
                        ColorSchemes.fromToken(
                        composer.consume(ColorSchemes.LocalColorScheme) as ColorScheme,
                        CheckboxTokens.DISABLED_UNCHECKED_BORDER
                ), 0.38f) else 0L
                // Bit 32 reuses the disabled checked-box colour.
                val colorResource5: Long = if ((defaults and 32) != 0) colorResource3 else 0L
                val p = CheckboxColors(
                        colorResource2, Colors.withAlpha(colorResource2, 0.0f),
                        j, Colors.withAlpha(j, 0.0f),
                        colorResource3, Colors.withAlpha(colorResource4, 0.0f),
                        colorResource5, j,
                        colorResource1, colorResource3,
                        colorResource5
                )
                composer.endReplaceableGroup()
                return p
        }

        fun buildKeysetHandle(n: KeysetData): KeysetHandle {
                val entryList = ArrayList<KeysetEntry>()
                val annotations = n.annotations
                for (keyInfos in n.entries.values) {
                        for (keyInfo in keyInfos as List<KeysetKeyInfo>) {
                                // Statuses are stored offset by 2: 3 is enabled, 4 disabled, 5
                                // destroyed. Any other value throws.
                                val status: KeyStatus = when (keyInfo.status - 2) {
                                        1 -> KeyStatus.ENABLED
                                        2 -> KeyStatus.DISABLED
                                        3 -> KeyStatus.DESTROYED
                                        else -> throw IllegalStateException("Unknown key status")
                                }
                                val r1 = KeysetEntry(status, keyInfo.keyId, keyInfo.key.getParameters())
                                entryList.add(r1)
                        }
                }

                val primaryKeyId: Int? = n.primary?.keyId
                try {
                        // A missing primary is accepted. A primary ID absent from the entries
                        // throws IllegalStateException wrapping GeneralSecurityException.
                        if (primaryKeyId == null
                                || entryList.any { entry: KeysetEntry ->
                                        entry.keyId == primaryKeyId
                                }) {
                                return KeysetHandle(annotations, Collections.unmodifiableList(entryList), primaryKeyId)
                        }
                        throw GeneralSecurityException("primary key ID is not present in entries")
                } catch (e: GeneralSecurityException) {
                        throw IllegalStateException(e)
                }
        }

        fun getMerchantData(): RegisterMerchantResponse.Data? = merchantData
    }
}
