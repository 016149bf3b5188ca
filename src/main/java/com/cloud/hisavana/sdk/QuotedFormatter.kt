package com.cloud.hisavana.sdk

import function.ResultCallback

// Wraps the given value in single quotes.
internal object QuotedFormatter : ResultCallback<String, CharSequence> {

    /**
     * For example "abc" becomes "'abc'". Quotes inside the value are kept as they are.
     */
    override fun invoke(value: String): CharSequence {
        return "'$value'"
    }
}
