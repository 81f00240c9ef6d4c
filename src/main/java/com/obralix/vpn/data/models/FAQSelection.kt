/*
 * Question and answer pair, both defaulting to empty strings.
 */
package com.obralix.vpn.data.models

data class FAQSelection(var question: String = "", var answer: String = "")
