/*
 * Room entity for tb_country. Its unique latitude-longitude index has the same name and columns as
 * the index that MIGRATION_1_2 creates, so the two schemas match.
 */
package com.obralix.vpn.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "tb_country",
    indices = [Index(unique = true, value = ["latitude", "longitude"], name = "unique_latitude_longitude")]
)
data class Country(
    @PrimaryKey val id: Int,
    @ColumnInfo val countryIso: String,
    @ColumnInfo var latitude: Double,
    @ColumnInfo val longitude: Double,
    @ColumnInfo val name: String
)
