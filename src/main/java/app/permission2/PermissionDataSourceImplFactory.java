package app.permission2;

import co.pridalor.android.permission.data.datasources.PermissionDataSourceImpl;

import com.pridalor.core.cache.IRLDatabase;

import app.permission.PermissionParser;

import e30.e_2;

import j40.a_2;

/**
 * get() builds a new PermissionDataSourceImpl on every call. newInstance does the same from values
 * already in hand.
 */
public final class PermissionDataSourceImplFactory implements e_2<PermissionDataSourceImpl> {
	private final a_2<IRLDatabase> databaseProvider;

	/**
	 * Despite its name, this supplies the PermissionParser.
	 */
	private final a_2<PermissionParser> dataProvider;

	public PermissionDataSourceImplFactory(a_2<IRLDatabase> databaseProvider,
										   a_2<PermissionParser> dataProvider) {
		this.databaseProvider = databaseProvider;
		this.dataProvider = dataProvider;
	}

	public static PermissionDataSourceImplFactory create(a_2<IRLDatabase> databaseProvider,
														 a_2<PermissionParser> dataProvider) {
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
