package app.permission2;

import co.pridalor.android.permission.data.datasources.PermissionDataSourceImpl;

import com.pridalor.core.cache.IRLDatabase;

import app.permission.PermissionParser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() builds a new PermissionDataSourceImpl on every call. newInstance does the same from values
 * already in hand.
 */
public final class PermissionDataSourceImplFactory implements Factory<PermissionDataSourceImpl> {
	private final Provider<IRLDatabase> databaseProvider;

	/**
	 * Despite its name, this supplies the PermissionParser.
	 */
	private final Provider<PermissionParser> dataProvider;

	public PermissionDataSourceImplFactory(Provider<IRLDatabase> databaseProvider,
										   Provider<PermissionParser> dataProvider) {
		this.databaseProvider = databaseProvider;
		this.dataProvider = dataProvider;
	}

	public static PermissionDataSourceImplFactory create(Provider<IRLDatabase> databaseProvider,
														 Provider<PermissionParser> dataProvider) {
		return new PermissionDataSourceImplFactory(databaseProvider, dataProvider);
	}

	public static PermissionDataSourceImpl newInstance(IRLDatabase database,
													   PermissionParser data) {
		return new PermissionDataSourceImpl(database, data);
	}

	@Override
	public PermissionDataSourceImpl get() {
		return newInstance(databaseProvider.get(), dataProvider.get());
	}
}
