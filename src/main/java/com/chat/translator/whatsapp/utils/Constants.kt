/*
 * Holds app-wide constants in one companion object: preference key strings, ad and subscription
 * settings, a list of app package names, and two parallel lists of language labels and flag codes.
 * Most members are compile-time const values that the compiler copies into each use, so changing
 * one needs a rebuild of every caller. defaultList and countryFlagKey are built once, in
 * declaration order, when the companion object is first loaded, while getList builds a fresh list
 * on each call. getList and getCountryFlagKey must keep the same length and order, because a
 * language and its flag are matched by index.
 */
package com.chat.translator.whatsapp.utils

/**
 * Only the companion object carries members, so everything is reached through Constants without
 * creating an instance.
 */
class Constants {

    companion object {
        /**
         * Both ad switches are const, so any branch on them is fixed when the app is built and
         * cannot change at run time.
         */
        const val IS_INTERSTITIAL_ADS_ENABLED = true
        const val IS_SHOWING_ADS_FROM_ADMOB = false

        /**
         * Most values below equal their constant's name. Where a value is used as a stored key,
         * changing the value, not the name, cuts the key off from data saved under the old string.
         */
        const val PRIVACY = "PRIVACY"
        const val IS_RESTORE = "IS_RESTORE"
        const val EMOJI="EMOJI"
        const val LAST_X="LAST_X"
        const val LAST_Y="LAST_Y"
        /**
         * SUBSCRIPTION_ID holds the same string as KEY_SUBSCRIPTION_ID_MONTHLY, so both name one
         * product and must be changed together.
         */
        const val SUBSCRIPTION_ID="chat_translator_remove_ads"
        const val DEFAULT_X_CHAT="DEFAULT_X_CHAT"
        const val DEFAULT_Y_CHAT="DEFAULT_Y_CHAT"
        const val SUBSCRIBED_ID="SUBSCRIBED_ID"
        const val AUTOSTART="AUTOSTART"
        const val USER_LANGUAGE="USER_LANGUAGE"
        const val REVIEW_DIALOG="REVIEW_DIALOG"
        const val IS_PERMISSION_DIALOG_SHOWING="IS_PERMISSION_DIALOG_SHOWING"
        const val IS_OVERLAY_ACTIVITY="IS_OVERLAY_ACTIVITY"
        const val AD_TYPE="AD_TYPE"
        /**
         * Ad types are strings, not numbers, so a stored AD_TYPE must be compared as text against
         * "0" or "1". An Int 0 never equals AD_TYPE_NATIVE.
         */
        const val AD_TYPE_NATIVE="0"
        const val PROCESS_REACHED="PROCESS_REACHED"
        const val KEY_REMOVE_ADS="KEY_REMOVE_ADS"
        /**
         * The stored string is MODE, not the constant's name, so any code that reads the literal
         * MODE sees the same value.
         */
        const val IS_DARK="MODE"
        const val CHAT_TRANSLATION="CHAT_TRANSLATION"
        const val AD_TYPE_BANNER="1"
        const val DEMO="DEMO"
        const val CHAT_STYLE_VARIANT="CHAT_STYLE_VARIANT"
        const val SELECTED="SELECTED"
        const val MY_SELECTED="MY_SELECTED"
        const val SELECTED_FROM="SELECTED_FROM"
        const val FORCE_CLOSE="FORCE_CLOSE"
        /**
         * This value differs from the constant's name. Changing it would stop the constant from
         * reaching anything stored under the current string.
         */
        const val CONSENT_FORM="cCONSENT_FORM"
        const val INDEX_MY_LANG="INDEX_MY_LANG"
        const val INDEX_FRIEND_LANG="INDEX_FRIEND_LANG"
        /**
         * PLAN_ID differs from every subscription id in this object, so the two kinds of id are
         * not interchangeable.
         */
        const val PLAN_ID = "chat-basic-remove-ad"
        const val REQ_REACHED = "REQ_REACHED"
        /**
         * A mutable ArrayList shared by the whole process and built once when the companion loads,
         * so adding to it or removing from it changes it for every caller. One package name
         * appears twice, so size reports 21 entries for 20 distinct names. A contains check is
         * unaffected.
         */
        val defaultList = arrayListOf(
            "com.whatsapp",
            "com.whatsapp.w4b",
            "com.instagram.android",
            "org.telegram.messenger",
            "us.zoom.videomeetings",
            "com.skype.raider",
            "com.imo.android.imoim",
            "com.facebook.katana",
            "com.facebook.lite",
            "com.facebook.orca",
            "com.facebook.mlite",
            "org.telegram.messenger",
            "com.tencent.mobileqq",
            "com.tencent.mm",
            "kik.android",
            "jp.naver.line.android",
            "im.thebot.messenger",
            "com.viber.voip",
            "com.twitter.android",
            "com.twitter.android.lite",
            "com.snapchat.android"
        )
        const val STYLE="STYLE"
        /**
         * A prefix ending in id=, so a package name is appended to it to form a store listing
         * address.
         */
        const val PLAYSTORE: String="http://play.google.com/store/apps/details?id="
        const val APPS_ON="onApps"
        const val APPS_OFF="offApps"
        /**
         * Three subscription ids, one each for week, month and year. The monthly one is the same
         * string as SUBSCRIPTION_ID.
         */
        const val KEY_SUBSCRIPTION_ID_WEEKLY="chattranslator_oneweek_subscriptions"
        const val KEY_SUBSCRIPTION_ID_MONTHLY="chat_translator_remove_ads"
        const val KEY_SUBSCRIPTION_ID_YEARLY="chattranslator_oneyear_subscriptions"
        /**
         * Upper bound for the stored ad click count. CounterManager saves count + 1 only while the
         * count is below 10, so a count of 9 becomes 10 and then stays at 10 on later clicks.
         */
        const val GLOBAL_AD_CLICK_LIMIT = 10

        // SharedPreferences keys
        const val KEY_LAST_AD_CLICK_TIME = "KEY_LAST_AD_CLICK_TIME"
        /**
         * An Int is stored under this key and read with a default of 0. KEY_LAST_AD_CLICK_TIME
         * holds epoch milliseconds as a String and is saved only when that entry is empty.
         */
        const val KEY_GLOBAL_AD_CLICK_COUNTER = "KEY_GLOBAL_AD_CLICK_COUNTER"
        /**
         * The three prices are var and start as empty strings. They live only in this process's
         * memory, so after a restart they are empty again until something assigns them.
         */
        var KEY_PRICE_WEEKLY=""
        var KEY_PRICE_MONTHLY=""
        var KEY_PRICE_YEARLY=""
        /**
         * One shared flag-key list, paired by position with getList().
         */
        @JvmField
        val countryFlagKey: ArrayList<String> = getCountryFlagKey()
        /**
         * Builds a new list of 134 language labels. Entry i goes with countryFlagKey entry i:
         * index 0, the first label, pairs with za, and index 27, English, pairs with us.
         */
        fun getList():ArrayList<String>{
            val list = ArrayList<String>()
            list.add("African (Afrikaans)")
            list.add("Albanian (Shqiptar)")
            list.add("Amharic (\u12A0\u121B\u122D\u129B)")
            list.add("Arabic (\u0627\u0644\u0639\u0631\u0628\u064A\u0629)")
            list.add("Armenian (\u0570\u0561\u0575\u0565\u0580\u0565\u0576)")
            // Some labels, like this one, hold two spaces before a parenthesis, and some use
            // unicode escapes. A label must therefore be matched exactly, not by trimmed or
            // retyped text.
            list.add("Assamese  (\u0985\u09B8\u09AE\u09C0\u09DF\u09BE)")
            list.add("Aymara  (Aymara aru)")
            list.add("Azerbaijani (Az\u0259rbaycan)")
            list.add("Bambara (Bamanankan)")
            list.add("Basque (Euskal)")
            list.add("Belarusian (\u0411\u0435\u043B\u0430\u0440\u0443\u0441)")
            list.add("Bengali (\u09AC\u09BE\u0999\u09BE\u09B2\u09BF)")
            list.add("Bhojpuri (\u092D\u094B\u091C\u092A\u0941\u0930\u0940)")
            list.add("Bosnian (Bosanski)")
            list.add("Bulgarian (\u0431\u044A\u043B\u0433\u0430\u0440\u0441\u043A\u0438)")
            list.add("Catalan (Catal\u00E0)")
            list.add("Cebuano (Pilipinas)")
            list.add("Chinese  (Simplified) (\u7B80\u4F53\u4E2D\u6587)")
            list.add("Chinese  (Traditional) (\u4E2D\u570B\u50B3\u7D71\u7684)")
            list.add("Chichewa (Malawi)")
            list.add("Corsican (Corsu)")
            list.add("Croatian (Hrvatski)")
            list.add("Czech (\u010De\u0161tina)")
            list.add("Danish (dansk)")
            list.add("Divehi (\u078B\u07A8\u0788\u07AC\u0780\u07A8...)")
            list.add("Dogri (\u0921\u094B\u0917\u0930\u0940)")
            list.add("Dutch (Netherlands)")
            // English is the only label with no parenthesized part, so code that splits a label at
            // the bracket must handle a label without one.
            list.add("English")
            list.add("Esperanto (esp\u0259r\u00E4nt\u014D)")
            list.add("Estonian (Eestlane)")
            list.add("Ewe (Ewe Ghana)")
            list.add("Filipino (Philippines)")
            list.add("Finnish (Suomalainen)")
            list.add("French (Fran\u00E7aise)")
            list.add("Frisian (Frysk)")
            list.add("Galician (Galego)")
            list.add("Georgian (\u10E5\u10D0\u10E0\u10D7\u10E3\u10DA\u10D8)")
            list.add("German (Deutsche)")
            list.add("Greek (\u0395\u03BB\u03BB\u03B7\u03BD\u03B9\u03BA\u03AC)")
            list.add("Guarani (Paraguay)")
            list.add("Gujarati (\u0A97\u0AC1\u0A9C\u0AB0\u0ABE\u0AA4\u0AC0)")
            list.add("Haitian Creole (Krey\u00F2l Ayisyen)")
            list.add("Hausa (Nigeria)")
            list.add("Hawaiian (\u014Clelo Hawai\u02BBi)")
            list.add("Hebrew (\u05E2\u05D1\u05E8\u05D9\u05EA)")
            list.add("Hindi (\u0939\u093F\u0928\u094D\u0926\u0940)")
            list.add("Hmong (hm\u00F4NG)")
            list.add("Hungarian (Magyar)")
            list.add("Icelandic (\u00CDslensku)")
            list.add("Igbo (Ndi Igbo)")
            list.add("Iloko (Ilocano pilipinas)")
            list.add("Indonesian (bahasa Indonesia)")
            list.add("Irish (Gaeilge)")
            list.add("Italian (Italiano)")
            list.add("Japanese (\u65E5\u672C\u4EBA)")
            list.add("Javanese (Basa jawa)")
            list.add("Kannada (\u0C95\u0CA8\u0CCD\u0CA8\u0CA1)")
            list.add("Kazakh (\u049A\u0430\u0437\u0430\u049B)")
            list.add("Khmer (\u1781\u17D2\u1798\u17C2\u179A)")
            list.add("Kinyarwanda (Rwanda)")
            list.add("Konkani (\u0915\u094B\u0902\u0915\u0923\u0940)")
            list.add("Korean (\uD55C\uAD6D\uC5B4)")
            list.add("Krio (Sierra Leone)")
            list.add("Kurdish (Kurd\u00EE)")
            list.add("Kyrgyz (\u041A\u044B\u0440\u0433\u044B\u0437\u0447\u0430)")
            list.add("Lao (\u0EA5\u0EB2\u0EA7)")
            list.add("Latin (Latine)")
            list.add("Latvian (Latvietis)")
            list.add("Lingala (Congo)")
            list.add("Lithuanian (Lietuvis)")
            list.add("Luganda (Oluganda)")
            list.add("Luxembourgish (L\u00EBtzebuergesch)")
            list.add("Macedonian (\u041C\u0430\u043A\u0435\u0434\u043E\u043D\u0441\u043A\u0438)")
            list.add("Maithili (\u092E\u0948\u0925\u093F\u0932\u0940)")
            list.add("Malagasy (Madagaskar)")
            list.add("Malay (Melayu)")
            list.add("Malayalam (\u0D2E\u0D32\u0D2F\u0D3E\u0D33\u0D02)")
            list.add("Maltese (Malti)")
            list.add("Maori (M\u0101ori)")
            list.add("Marathi (\u092E\u0930\u093E\u0920\u0940)")
            list.add("Meiteilon (Manipuri \uABC3\uABE9\uABC7\uABE9\uABC2\uABE3\uABDF)")
            list.add("Mizo (Mizo tawng)")
            list.add("Mongolian (\u041C\u043E\u043D\u0433\u043E\u043B)")
            list.add("Myanmar  (Burmese) (\u1019\u103C\u1014\u103A\u1019\u102C)")
            list.add("Nepali (\u0928\u0947\u092A\u093E\u0932\u0940)")
            list.add("Norwegian (norsk)")
            list.add("Nyanja  (Chichewa)")
            list.add("Odia (\u0B13\u0B21\u0B3F\u0B06)")
            list.add("Oromo (Afaan Oromoo)")
            list.add("Pashto (\u067E\u069A\u062A\u0648)")
            list.add("Persian (\u0641\u0627\u0631\u0633\u06CC)")
            list.add("Polish (Polskie)")
            list.add("Portuguese (Portugu\u00EAs)")
            list.add("Punjabi (\u0A2A\u0A70\u0A1C\u0A3E\u0A2C\u0A40)")
            list.add("Quechua (Runasimi)")
            list.add("Romanian (Rom\u00E2n\u0103)")
            list.add("Russian (P\u0443\u0441\u0441\u043A\u0438\u0439)")
            list.add("Samoan (Samoa)")
            list.add("Sanskrit (\u0938\u0902\u0938\u094D\u0915\u0943\u0924)")
            list.add("Scots Gaelic (G\u00E0idhlig na h-Alba)")
            list.add("Sepedi (South-Africa)")
            list.add("Serbian (\u0421\u0440\u043F\u0441\u043A\u0438)")
            list.add("Sesotho (Basotho)")
            list.add("Shona (Shola)")
            list.add("Sindhi (\u0633\u0646\u068C\u064A)")
            list.add("Sinhala (\u0DC3\u0DD2\u0D82\u0DC4\u0DBD)")
            list.add("Slovak (slovensk\u00FD)")
            list.add("Slovenian (Sloven\u0161\u010Dina)")
            list.add("Somali (Soomaali)")
            list.add("Spanish (Espa\u00F1ol)")
            list.add("Sundanese (Urang Sunda)")
            list.add("Swahili (Kiswahili)")
            list.add("Swedish (Svenska)")
            list.add("Tagalog  (Filipino)")
            list.add("Tajik (\u0422\u043E\u0447\u0438\u043A)")
            list.add("Tamil (\u0BA4\u0BAE\u0BBF\u0BB4\u0BCD)")
            list.add("Tatar (\u0422\u0430\u0442\u0430\u0440)")
            list.add("Telugu (\u0C24\u0C46\u0C32\u0C41\u0C17\u0C41)")
            list.add("Thai (\u0E44\u0E17\u0E22)")
            list.add("Tigrinya (\u1275\u130D\u122A\u129B)")
            list.add("TSonga (Africa)")
            list.add("Turkish (T\u00FCrk)")
            list.add("Turkmen (T\u00FCrkmenler)")
            list.add("Twi (Ghana)")
            list.add("Ukrainian (\u0423\u043A\u0440\u0430\u0457\u043D\u0441\u044C\u043A\u0430)")
            list.add("Urdu (\u0627\u0631\u062F\u0648)")
            list.add("Uyghur (\u0626\u06C7\u064A\u063A\u06C7\u0631)")
            list.add("Uzbek (O\'zbek)")
            list.add("Vietnamese (Ti\u1EBFng Vi\u1EC7t)")
            list.add("Welsh (Cymraeg)")
            list.add("Xhosa (IsiXhosa)")
            list.add("Yiddish (\u05D9\u05D9\u05D3\u05D9\u05E9)")
            list.add("Yoruba (Ede Yoruba)")
            list.add("Zulu (IsiZulu)")
            // Each call returns a fresh list, so no caller sees another caller's edits, unlike
            // countryFlagKey, which is one shared instance.
            return list
        }
         /**
          * Returns 134 lowercase codes in the same order as getList. countryFlagKey keeps the copy
          * made when the companion loads, so calling this again gives a separate list that edits
          * to countryFlagKey do not reach. Adding a language means adding an entry at the same
          * index in both methods, or every later pair shifts.
          */
         fun getCountryFlagKey():ArrayList<String>{
            val list = ArrayList<String>()
            // Codes repeat, for example in and za occur several times, so a code cannot be mapped
            // back to one language. Look pairs up by index instead.
            list.add("za")
            list.add("al")
            list.add("et")
            list.add("sa")
            list.add("am")
            list.add("in")
            list.add("bo")
            list.add("za")
            list.add("ml")
            list.add("eu")
            list.add("by")
            list.add("bd")
            list.add("in")
            list.add("ba")
            list.add("bg")
            list.add("ad")
            list.add("ph")
            list.add("cn")
            list.add("cn")
            list.add("mw")
            list.add("fr")
            list.add("hr")
            list.add("cz")
            list.add("dk")
            list.add("mv")
            list.add("in")
            list.add("nl")
            list.add("us")
            list.add("br")
            list.add("ee")
            list.add("gh")
            list.add("ph")
            list.add("fi")
            list.add("fr")
            list.add("nl")
            list.add("es")
            list.add("ge")
            list.add("de")
            list.add("gr")
            list.add("py")
            list.add("in")
            list.add("ht")
            list.add("ng")
            list.add("us")
            list.add("il")
            list.add("in")
            list.add("vn")
            list.add("hu")
            list.add("no")
            list.add("ng")
            list.add("ph")
            list.add("id")
            list.add("ie")
            list.add("it")
            list.add("jp")
            list.add("id")
            list.add("in")
            list.add("kz")
            list.add("kh")
            list.add("rw")
            list.add("in")
            list.add("kr")
            list.add("sl")
            list.add("tr")
            list.add("kg")
            list.add("la")
            list.add("hu")
            list.add("lv")
            list.add("cg")
            list.add("lv")
            list.add("ug")
            list.add("lu")
            list.add("mk")
            list.add("in")
            list.add("mg")
            list.add("my")
            list.add("in")
            list.add("mt")
            list.add("nz")
            list.add("in")
            list.add("in")
            list.add("in")
            list.add("mn")
            list.add("mm")
            list.add("np")
            list.add("no")
            list.add("mw")
            list.add("in")
            list.add("et")
            list.add("pk")
            list.add("ir")
            list.add("pl")
            list.add("br")
            list.add("in")
            list.add("pe")
            list.add("ro")
            list.add("ru")
            list.add("nz")
            list.add("in")
            // gb_sct at index 99 pairs with Scots Gaelic, and gb_wls at index 129 pairs with
            // Welsh. These two are the only keys longer than two letters, so code must not assume
            // every key has two letters.
            list.add("gb_sct")
            list.add("za")
            list.add("rs")
            list.add("ls")
            list.add("zw")
            list.add("pk")
            list.add("lk")
            list.add("sk")
            list.add("si")
            list.add("so")
            list.add("es")
            list.add("id")
            list.add("tz")
            list.add("se")
            list.add("ph")
            list.add("tj")
            list.add("in")
            list.add("ru")
            list.add("in")
            list.add("th")
            list.add("er")
            list.add("za")
            list.add("tr")
            list.add("tm")
            list.add("gh")
            list.add("ua")
            list.add("pk")
            list.add("uz")
            list.add("uz")
            list.add("vn")
            list.add("gb_wls")
            list.add("za")
            list.add("il")
            list.add("ng")
            // Index 133, the last pair, matches the final getList label, Zulu, so both lists end
            // at the same size.
            list.add("zw")
            return list
        }
    }
}
