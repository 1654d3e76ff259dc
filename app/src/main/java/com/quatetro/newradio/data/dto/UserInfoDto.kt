package com.quatetro.newradio.data.dto

import com.google.gson.annotations.SerializedName

/**
 *    { "_id":"<id>",
 *     "fullName":"First Last",
 *     "email":"user@mail.example",
 *     "password":"<password>",
 *     "votes":"45",
 *     "bonus":186,
 *     "todayBonus":0,
 *     "__v":39
 *     }
 */
data class UserInfoDto(
    val bonus: Int,
    val todayBonus: Int,
    val password: String,
    val votes: Int,
    val fullName: String,
    val v: Int,
    @SerializedName("_id")
    val id: String,
    val email: String,
    @SerializedName("__v")
    val _v: Int
)
