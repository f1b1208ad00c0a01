/*
 * Lets a signed-in user pick one of their roles and then opens the home screen for that role. The
 * roles come from the university user held by the application object. A tap copies the chosen
 * role's identification data onto that user, stores the user and the role back on the application
 * object, and starts HomeActivity. The activity also serves as the view of an SSO login presenter.
 * When that presenter delivers a user through showData, it stores the user, erases the food and
 * parking reservation results and opens home.
 */
package social.aan.app.au.activity.sso.chooseloginrole;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.home.HomeActivity;
import social.aan.app.au.activity.home.profile.setting.Role;
import social.aan.app.au.activity.sso.TempData;
import social.aan.app.au.activity.sso.login.SSOLoginContract;
import social.aan.app.au.activity.sso.login.SSOLoginPresenter;
import social.aan.app.au.activity.sso.login.UniversityUnit;
import social.aan.app.au.model.User;
import social.aan.app.messenger.ApplicationLoader;

public class ChooseLoginRoleActivity extends BaseActivity implements SSOLoginContract.View {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_choose_role)
    RecyclerView rv_choose_role;
    @BindView(R.id.btn_back)
    ImageView btn_back;

    private ChooseRoleAdapter chooseRoleAdapter;

    private ApplicationLoader mApplicationLoader;

    private SSOLoginPresenter mSSOLoginPresenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, ChooseLoginRoleActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_login_role);
        ButterKnife.bind(this);
        // The application object is the shared store for the user and the roles. This field must
        // be set before the adapter setup and the click handler, which both read it.
        mApplicationLoader = ((ApplicationLoader) getApplicationContext());
        setToolbar();
        setUpRecyclerView();
        setPresenter();
    }

    private void setToolbar() {
        findToolbar(toolbar).setText("انتخاب نقش");
        // With back hidden, the toolbar offers no way out of this screen.
        btn_back.setVisibility(View.GONE);

    }

    private void setUpRecyclerView() {
        chooseRoleAdapter = new ChooseRoleAdapter(this, chooseRoleAdapterInterface);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rv_choose_role.setLayoutManager(layoutManager);
        rv_choose_role.setAdapter(chooseRoleAdapter);
        rv_choose_role.setNestedScrollingEnabled(false);
        // The adapter gets the same role list that the click handler indexes, so a tapped position
        // maps to the role shown in that row.
        chooseRoleAdapter.setData(mApplicationLoader.getUniversityUser().getRoles());

    }

    ChooseRoleAdapterInterface chooseRoleAdapterInterface = new ChooseRoleAdapterInterface() {
        @Override
        public void onItemClicked(int position) {
            final Role role = mApplicationLoader.getUniversityUser().getRoles().get(position);
            Log.e("role is", "" + role);
            final User user = mApplicationLoader.getUniversityUser();
            // One value, the role's identification type, is written to type, presence type and
            // identification type alike. For example, picking a role of type 2 sets all three to 2
            // and opens home with 2.
            user.setType(role.getUserIdentificationType());
            user.setPresenceType(role.getUserIdentificationType());
            user.setIdentificationType(role.getUserIdentificationType());
            user.setIdentificationNumber(role.getUserIdentificationNumber());
            mApplicationLoader.setUser(user);
            mApplicationLoader.setCurrentRole(role);
            startActivity(HomeActivity.getIntent(ChooseLoginRoleActivity.this, role.getUserIdentificationType()));

        }
    };


    private void setPresenter() {
        mSSOLoginPresenter = new SSOLoginPresenter();
        mSSOLoginPresenter.attachView(this);
        // start runs after attachView so the presenter's callbacks have a view to report to.
        mSSOLoginPresenter.start();
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void setUniversitiesUnit(ArrayList<UniversityUnit> universityUnits) {

    }

    @Override
    public void hideLoading() {
        dismissDefaultLoading();
    }

    @Override
    public void showError() {
        showDefaultError(null);
    }

    @Override
    public void showData(User user, TempData data) {
        mApplicationLoader.setUser(user);
        mApplicationLoader.eraseFoodReservationResult();
        mApplicationLoader.eraseParkingReservation();
        // Home is opened with the type read back from the application object after setUser, not
        // taken directly from the received user.
        startActivity(HomeActivity.getIntent(ChooseLoginRoleActivity.this, mApplicationLoader.getUniversityUser().getType()));

    }

    @Override
    public void showErrorWithText(String error) {
        showDefaultError(error);
    }
}
