/*
 * Captures the generic type ArrayList<Filtered> so Gson can deserialize JSON lists of Filtered.
 */
package com.chat.translator.whatsapp.services

import com.chat.translator.whatsapp.model.Filtered
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class FilteredTypeToken : TypeToken<ArrayList<Filtered>>()
