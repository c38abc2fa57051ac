/*
 * Holds one FAQ entry: question text and its answer.
 */
package com.chat.translator.whatsapp.FAQS.model

data class FAQsModel(val faqs_title: String, val faqs_desc: String)
