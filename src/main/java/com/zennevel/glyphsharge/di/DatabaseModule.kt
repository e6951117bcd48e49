/*
 * Tells the graph how to build the charging-session database: one instance per app, made from the
 * application context rather than from an activity.
 */
package com.zennevel.glyphsharge.di

import android.content.Context
import com.zennevel.glyphsharge.data.ChargingSessionDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideChargingSessionDatabase(@ApplicationContext context: Context): ChargingSessionDatabase =
        ChargingSessionDatabase(context)
}
