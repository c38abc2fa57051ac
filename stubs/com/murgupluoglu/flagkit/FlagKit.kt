// Stand-in for the FlagKit library (com.murgupluoglu.flagkit), which no reachable registry serves.
// It resolves a country key to a drawable of this app named after the key; with no such drawable it
// answers 0, and the caller shows its own placeholder.
package com.murgupluoglu.flagkit

import android.content.Context
import java.util.Locale

object FlagKit {
    fun getResId(context: Context, countryCode: String): Int {
        val name = countryCode.lowercase(Locale.ENGLISH).let { if (it == "do") "do_" else it }
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
