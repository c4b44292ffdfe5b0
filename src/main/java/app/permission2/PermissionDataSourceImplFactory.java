/*
 * Acts as a Dagger factory that stores a provider for the database and one for the permission
 * parser. Each call to get pulls one value from each provider and builds a new
 * PermissionDataSourceImpl, and this class keeps nothing between calls. create wraps the two
 * providers, and newInstance lets code build the data source directly from ready values.
 */
package app.permission2;

import co.pridalor.android.permission.data.datasources.PermissionDataSourceImpl;

import com.pridalor.core.cache.IRLDatabase;

import app.permission.PermissionParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionDataSourceImplFactory implements Factory<PermissionDataSourceImpl> {
	private final Provider<IRLDatabase> databaseProvider;

	private final Provider<PermissionParser> permissionParserProvider;

	public PermissionDataSourceImplFactory(Provider<IRLDatabase> databaseProvider,
										   Provider<PermissionParser> permissionParserProvider) {
		this.databaseProvider = databaseProvider;
		this.permissionParserProvider = permissionParserProvider;
	}

	public static PermissionDataSourceImplFactory create(Provider<IRLDatabase> databaseProvider,
														 Provider<PermissionParser> permissionParserProvider) {
		return new PermissionDataSourceImplFactory(databaseProvider, permissionParserProvider);
	}

	public static PermissionDataSourceImpl newInstance(IRLDatabase database,
													   PermissionParser permissionParser) {
		return new PermissionDataSourceImpl(database, permissionParser);
	}

	@Override
	public PermissionDataSourceImpl get() {
		// Whether the database and parser are shared across data sources depends on how their
		// providers are scoped, not on this factory.
		return newInstance(databaseProvider.get(), permissionParserProvider.get());
	}
}
