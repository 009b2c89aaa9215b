/*
 * Supplies StoreInfoRepository objects to the injection framework. Each get or newInstance call
 * builds a fresh repository, while create returns one shared factory that the nested holder class
 * builds lazily.
 */
package com.obvivel.momo.watchinfo.model.database;

import javax.inject.Provider;

public final class StoreInfoRepository_Factory implements Provider {
	@Override
	public StoreInfoRepository get() {
		return newInstance();
	}

	public static StoreInfoRepository_Factory create() {
		return StoreInfoRepository_Factory.InstanceHolder.INSTANCE;
	}

	public static StoreInfoRepository newInstance() {
		return new StoreInfoRepository();
	}

	public static final class InstanceHolder {

		static final StoreInfoRepository_Factory INSTANCE = new StoreInfoRepository_Factory();

		private InstanceHolder() {
		}
	}
}
