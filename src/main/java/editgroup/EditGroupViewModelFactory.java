/*
 * Builds EditGroupViewModel instances for Dagger from eight dependencies: an Android Context, five
 * group use cases (local load, load, delete, update and create), a DispatcherProvider and a
 * GroupsConfig. The constructor and create only store the providers. get reads all eight providers
 * in argument order and passes the values to newInstance, which forwards them unchanged to the
 * view-model constructor. Each get call therefore builds a new view model.
 */
package editgroup;

import android.content.Context;

import co.pridalor.android.domain.usecases.CreateGroupUseCase;
import co.pridalor.android.domain.usecases.LoadGroupLocalUseCase;
import co.pridalor.android.domain.usecases.LoadGroupUseCase;
import co.pridalor.android.features.group.editgroup.EditGroupViewModel;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import config.GroupsConfig;

import groupusecases.UpdateGroupUseCase;
import groupusecases.DeleteGroupUseCase;

public final class EditGroupViewModelFactory implements Factory<EditGroupViewModel> {
    /**
     * The view model gets whatever Context this provider yields, so the binding decides that
     * Context's lifetime, not this class.
     */
    private final Provider<Context> context;

    private final Provider<LoadGroupLocalUseCase> loadGroupLocalUseCase;

    private final Provider<LoadGroupUseCase> loadGroupUseCase;

    private final Provider<DeleteGroupUseCase> deleteGroupUseCase;

    private final Provider<UpdateGroupUseCase> updateGroupUseCase;

    private final Provider<CreateGroupUseCase> createGroupUseCase;

    private final Provider<DispatcherProvider> dispatcher;

    private final Provider<GroupsConfig> groupsConfig;

    public EditGroupViewModelFactory(Provider<Context> context,
            Provider<LoadGroupLocalUseCase> loadGroupLocalUseCase,
            Provider<LoadGroupUseCase> loadGroupUseCase,
            Provider<DeleteGroupUseCase> deleteGroupUseCase,
            Provider<UpdateGroupUseCase> updateGroupUseCase,
            Provider<CreateGroupUseCase> createGroupUseCase,
            Provider<DispatcherProvider> dispatcher,
            Provider<GroupsConfig> groupsConfig) {
        this.context = context;
        this.loadGroupLocalUseCase = loadGroupLocalUseCase;
        this.loadGroupUseCase = loadGroupUseCase;
        this.deleteGroupUseCase = deleteGroupUseCase;
        this.updateGroupUseCase = updateGroupUseCase;
        this.createGroupUseCase = createGroupUseCase;
        this.dispatcher = dispatcher;
        this.groupsConfig = groupsConfig;
    }

    @Override
    public EditGroupViewModel get() {
        // Java evaluates these provider calls left to right, so the Context is requested first. If
        // any provider throws, the build stops before the view model is constructed.
        return newInstance(context.get(), loadGroupLocalUseCase.get(), loadGroupUseCase.get(), deleteGroupUseCase.get(), updateGroupUseCase.get(), createGroupUseCase.get(), dispatcher.get(), groupsConfig.get());
    }

    public static EditGroupViewModelFactory create(Provider<Context> context,
            Provider<LoadGroupLocalUseCase> loadGroupLocalUseCase,
            Provider<LoadGroupUseCase> loadGroupUseCase,
            Provider<DeleteGroupUseCase> deleteGroupUseCase,
            Provider<UpdateGroupUseCase> updateGroupUseCase,
            Provider<CreateGroupUseCase> createGroupUseCase,
            Provider<DispatcherProvider> dispatcher,
            Provider<GroupsConfig> groupsConfig) {
        return new EditGroupViewModelFactory(context, loadGroupLocalUseCase, loadGroupUseCase, deleteGroupUseCase, updateGroupUseCase, createGroupUseCase, dispatcher, groupsConfig);
    }

    public static EditGroupViewModel newInstance(
            Context context,
            LoadGroupLocalUseCase loadGroupLocalUseCase,
            LoadGroupUseCase loadGroupUseCase,
            DeleteGroupUseCase deleteGroupUseCase,
            UpdateGroupUseCase updateGroupUseCase,
            CreateGroupUseCase createGroupUseCase,
            DispatcherProvider dispatcher,
            GroupsConfig groupsConfig) {
        // Takes ready instances rather than providers, so a view model can be built without going
        // through get. The argument order is the same as the constructor's, one argument per
        // provider field.
        return new EditGroupViewModel(context, loadGroupLocalUseCase, loadGroupUseCase, deleteGroupUseCase, updateGroupUseCase, createGroupUseCase, dispatcher, groupsConfig);
    }
}
