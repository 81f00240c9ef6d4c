/*
 * Holds cumulative upload and download totals plus current speeds as an immutable record that can
 * be passed through an Android Parcel. The Parcel constructor reads the four longs in the same
 * order that writeToParcel writes them, and the static CREATOR exposes TrafficInfoCreator so the
 * framework can rebuild instances.
 */
package com.obralix.vpn.manager

import android.os.Parcel
import android.os.Parcelable

data class TrafficChangedInfo(
        val uploaded:Long,
        val downloaded:Long,
        val uploadSpeed:Long=0L,
        val downloadSpeed:Long=0L

):Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * scrambles the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uploaded)
        parcel.writeLong(downloaded)
        parcel.writeLong(uploadSpeed)
        parcel.writeLong(downloadSpeed)
    }

    override fun describeContents(): Int {
        return 0
    }

    class TrafficInfoCreator : Parcelable.Creator<TrafficChangedInfo> {
        override fun createFromParcel(parcel: Parcel): TrafficChangedInfo {
            return TrafficChangedInfo(parcel)
        }

        override fun newArray(size: Int): Array<TrafficChangedInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Gives a record with every total and speed set to zero.
         */
        fun createEmpty(): TrafficChangedInfo {
            return TrafficChangedInfo(0L,0L,0L,0L)
        }
    }

    companion object{
        @JvmField
        val CREATOR = TrafficInfoCreator()
    }
}
