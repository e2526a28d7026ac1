/*
 * Bundles unrelated helper behaviours into one class, where most overridden methods pick their
 * behaviour from the constructor's `variant` number. Several pieces are independent: a crypto
 * engine lookup, a choice between local and remote module versions, a
 * Java-serialization-plus-Base64 round trip for string lists, a list-preference summary, and a
 * reflective write to a view's flag field. The companion object holds static state shared by every
 * instance. Only `setViewFlags` uses the cached reflection fields, which it fills lazily on its
 * first call.
 */
package app.compat

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import androidx.lifecycle.m_2
import androidx.lifecycle.t_2
import androidx.lifecycle.v_2
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.google.crypto.tink.shaded.protobuf.e0_2
import com.sigma.trasset.R
import component.Component
import crypto.EngineFactory
import entry.EntryState
import filter.EntryFilter
import flags.FlagFilter
import inject.ValueFactory
import module.ModuleVersions
import module.VersionPolicy
import module.VersionSelection
import provider.InstanceProvider
import settings.SummaryProvider
import state.StateKey
import state.StateValue
import util.ObjectConstructor
import util.SafeObjectInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.lang.reflect.Field
import java.security.MessageDigest
import java.security.Provider
import javax.crypto.KeyAgreement

/**
 * `variant` defaults to 9, and each `when` below treats any value it does not name the same way as
 * that default.
 */
open class CompatHelper(@JvmField val variant: Int = 9) : InstanceProvider, SummaryProvider, VersionPolicy, e0_2, ValueFactory, EntryFilter, EngineFactory,
    FlagFilter, ObjectConstructor {

    companion object {
        @JvmField
        var instance: CompatHelper? = null

        /**
         * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is
         * never retried for the life of the process.
         */
        @JvmField
        var viewFlagsFetched: Boolean = false

        /**
         * Stays null when the field lookup failed, and `setViewFlags` then does nothing.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var fallbackInstance: CompatHelper? = null

        @JvmField
        var sharedInstance: CompatHelper? = null

        /**
         * Passes the event on only when both type checks succeed; any other activity is silently
         * ignored.
         */
        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: m_2) {
            if (activity is t_2) {
                val lifecycle = (activity as t_2).e()
                if (lifecycle is v_2) {
                    (lifecycle as v_2).e(event)
                }
            }
        }
    }

    /**
     * Returns null whatever the key, value and flag are.
     */
    override fun select(key: StateKey?, value: StateValue?, flag: Boolean): StateValue? = null

    override fun getSummary(preference: Preference): CharSequence? {
        // A preference of any other type makes this cast throw ClassCastException.
        val listPreference = preference as ListPreference
        // With no selected entry the not-set string is returned; otherwise the entry itself.
        val entry = listPreference.entry
        // `isEmpty` is true for both a null entry and a zero-length one, so neither is ever shown
        // as the summary.
        if (TextUtils.isEmpty(entry)) {
            return listPreference.b.getString(R.string.not_set)
        }
        return entry
    }

    override fun getAlgorithmInstance(algorithm: String?, provider: Provider?): Any {
        // Variant 24 gives a KeyAgreement and every other variant gives a MessageDigest; either
        // getInstance call throws if the algorithm or provider can't supply it.
        return when (variant) {
            24 -> if (provider == null) {
                KeyAgreement.getInstance(algorithm)
            } else {
                KeyAgreement.getInstance(algorithm, provider)
            }
            else -> if (provider == null) {
                MessageDigest.getInstance(algorithm)
            } else {
                MessageDigest.getInstance(algorithm, provider)
            }
        }
    }

    override fun checkStatus(context: Context?, moduleId: String?, versions: ModuleVersions): VersionSelection {
        val noSelection = -1
        when (variant) {
            // Here the remote version is queried first and wins when non-zero. If both versions
            // are 0, `selection` keeps whatever VersionSelection starts with.
            19 -> {
                val result = VersionSelection()
                result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
                if (result.remoteVersion != 0) {
                    result.selection = 1
                } else {
                    result.localVersion = versions.getLocalVersion(context, moduleId)
                    if (result.localVersion != 0) {
                        result.selection = -1
                    }
                }
                return result
            }
            else -> {
                val result = VersionSelection()
                result.localVersion = versions.getLocalVersion(context, moduleId)

                // The remote lookup's flag is false when a local version exists and true when it
                // doesn't.
                if (result.localVersion != 0) {
                    result.remoteVersion = versions.getRemoteVersion(context, moduleId, false)
                } else {
                    result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
                }

                val baseVersion: Int

                // Worked cases: local 3 and remote 5 give 1; local 5 and remote 5 give -1; local 0
                // and remote 2 compare against 0 and give 1; both 0 give 0.
                if (result.localVersion == 0) {
                    // Neither version is available
                    if (result.remoteVersion == 0) {
                        result.selection = 0
                        return result
                    }
                    baseVersion = 0
                } else {
                    baseVersion = result.localVersion
                }

                // Equal versions pick -1, so a remote version is selected only when it is strictly
                // newer.
                result.selection = if (baseVersion < result.remoteVersion) 1 else noSelection
                return result
            }
        }
    }

    fun decodeStringList(listString: String): List<String?>? {
        when (variant) {
            // Variant 0 wraps read failures in RuntimeException and returns the list unchanged;
            // the cast does not check the element types.
            0 -> try {
                return SafeObjectInputStream(
                    ByteArrayInputStream(
                        android.util.Base64.decode(
                            listString,
                            0
                        )
                    )
                ).readObject() as List<String?>?
            } catch (e: IOException) {
                throw RuntimeException(e)
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(e)
            }

            else -> {
                // Here IO and class errors propagate. A stored null makes the non-null cast throw.
                val list = SafeObjectInputStream(
                    ByteArrayInputStream(
                        android.util.Base64.decode(listString, 0)
                    )
                ).readObject() as List<*>

                return ArrayList<String?>().also {
                    // Elements that are not Strings, nulls included, are dropped rather than
                    // failing the decode.
                    list.forEach { item ->
                        if (item is String) {
                            it.add(item)
                        }
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    fun encodeStringList(list: List<*>?): String {
        when (variant) {
            // Variant 0 wraps IOException in RuntimeException, while the other branch lets it
            // propagate. A null list is written as a serialized null, which only variant 0's
            // decoder returns as null.
            0 -> try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                objectOutputStream.writeObject(list)
                objectOutputStream.flush()
                return android.util.Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0)
            } catch (e: IOException) {
                throw RuntimeException(e)
            }

            else -> {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                objectOutputStream.writeObject(list)
                objectOutputStream.flush()
                val encoded = android.util.Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0)
                return encoded
            }
        }
    }

    override fun get(): Any {
        return when (variant) {
            // Variant 17 returns a fixed String and every other variant returns a new
            // Component(0).
            17 -> "com.google.android.datatransport.events"
            else -> Component(0)
        }
    }

    fun applyFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when the package is not installed.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    fun isSupported(): Boolean {
        return false
    }

    fun setEnabledState(enabled: Boolean) {
        //nop
    }

    fun setVisibleState(visible: Boolean) {

    }

    /**
     * The reflective lookup runs at most once per process, because the cached field and the
     * fetched flag live in the companion object.
     */
    fun setViewFlags(view: View, flags: Int) {
        if (!viewFlagsFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }

        if (viewFlagsField != null) {
            try {
                val oldFlags = viewFlagsField!!.getInt(view)
                // Clear the visibility bits (0xC) and apply the given flags
                val newFlags = flags or (oldFlags and 0xC.inv())
                viewFlagsField!!.setInt(view, newFlags)
            } catch (e: IllegalAccessException) {
                // Ignore
            }
        }
    }

    fun wrapTransformation(method: TransformationMethod): TransformationMethod {
        return method
    }

    override fun isDisabled(value: Any?): Boolean {
        return when(variant){
            // Variant 26 expects a Boolean and any other variant an EntryState; the result is the
            // negation in both cases, and a value of the wrong type or null makes the cast throw.
            26 -> !(value as Boolean)
            else -> !(value as EntryState).enabled
        }
    }

    override fun createSet(): Any {
        // A LinkedHashSet keeps insertion order and stores duplicates once.
        return LinkedHashSet<Any>()
    }
}
