/*
 * Adapts the DAO to the local repository interface: saves pass the entity list straight through,
 * and both methods return true once the DAO call finishes without throwing.
 */
package com.teltatix.app.dortelor.data.save.repo

import ag.DortelorUserContextDao

import com.teltatix.app.network.model.dortelor.DortelorUserContextEntity

import dg.DortelorLocalRepo

class DortelorLocalRepoImpl(
    private val dao: DortelorUserContextDao
): DortelorLocalRepo {

    override suspend fun delete(list: List<DortelorUserContextEntity>): Boolean {
        // Deletion is keyed on member IDs alone.
        dao.delete(list.map { it.memberId })
        return true
    }

    override suspend fun save(list: List<DortelorUserContextEntity>): Boolean {
        dao.save(list)
        return true
    }
}
