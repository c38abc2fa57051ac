/*
 * Holds either a titled entry with a pkg string or a labelled section of nested Filtered items,
 * and the constructor used decides which lateinit fields are set, so reading any other throws.
 */
package com.chat.translator.whatsapp.model

import java.io.Serializable

class Filtered : Serializable {

    lateinit var title: String
    lateinit var sectionLabel: String
    var pkg: String = ""
    lateinit var itemArrayList: ArrayList<Filtered>

    constructor(title: String, pkg: String) {
        this.title = title
        this.pkg = pkg
    }

    constructor(sectionLabel: String, itemArrayList: ArrayList<Filtered>) {
        this.sectionLabel = sectionLabel
        this.itemArrayList = itemArrayList
    }
}
