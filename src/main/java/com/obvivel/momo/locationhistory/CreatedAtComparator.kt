/*
 * Orders Parse objects oldest first by createdAt, casting both arguments to ParseObject;
 * compareValues puts a null timestamp before any date.
 */
package com.obvivel.momo.locationhistory

import com.parse.ParseObject
import java.util.Comparator

class CreatedAtComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ParseObject).createdAt, (o2 as ParseObject).createdAt)
    }
}
