/*
 * Turns a numeric chart axis value into a text label by rounding it to an index in the labels
 * array, and turns a label back into its index.
 */
package com.obvivel.momo.steps

import java.text.FieldPosition
import java.text.Format
import java.text.ParsePosition
import kotlin.math.roundToInt

class DayLabelFormat(private val labels: Array<String?>) : Format() {

    override fun format(`object`: Any, stringBuffer: StringBuffer,
                        fieldPosition: FieldPosition): StringBuffer {
        val numLabel = (`object` as Number).toFloat()
        stringBuffer.append(labels[numLabel.roundToInt()]) // add labels string buffer.
        return stringBuffer
    }

    override fun parseObject(string: String, position: ParsePosition): Any? {
        // Parsing gives the label's position in the array, or -1 if no label matches.
        return labels.toList().indexOf(string)
    }
}
