/*
 * Stores all health reminders as one Gson JSON array under a single HBMMKV key. Every change reads
 * the whole list, edits it and writes it back, matching entries by id.
 */
package com.torbedor.bpmanager.modules.remind.data

import com.calvidex.cnframework.mmkv.HBMMKV
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps the health reminders (a JSON list in the app's MMKV); ids are given on insert.
 */
object RemindDataStore {

    private const val MMKV_HEALTH_REMIND_DATA = "MMKV_HEALTH_REMIND_DATA"

    private fun read(): MutableList<HealthRemindData> {
        val json = HBMMKV.getString(MMKV_HEALTH_REMIND_DATA, "")
        // Missing or empty data reads as an empty list, so the first insert starts from nothing.
        if (json.isNullOrEmpty()) return mutableListOf()
        return Gson().fromJson(json, object : TypeToken<MutableList<HealthRemindData>>() {}.type)
    }

    private fun write(list: List<HealthRemindData>) = HBMMKV.putString(MMKV_HEALTH_REMIND_DATA, Gson().toJson(list))

    fun loadHealthRemindData(listener: (List<HealthRemindData>) -> Unit) = listener(read())

    fun insertHealthRemindData(data: HealthRemindData) {
        val list = read()
        // The new id is the highest existing id plus one: with ids 1, 2 and 5 the next is 6, and
        // the first ever is 1. Only the stored copy gets the id; the passed object keeps its own.
        list.add(data.copy(id = (list.maxOfOrNull { it.id } ?: 0) + 1))
        write(list)
    }

    /**
     * An id with no match leaves the list unchanged, but it is still written back.
     */
    fun updateHealthRemindData(data: HealthRemindData) = write(read().map { if (it.id == data.id) data else it })

    fun deleteHealthRemindData(data: HealthRemindData) = write(read().filter { it.id != data.id })
}
