/*
 * Shows the intro guide screen. After injection it sets the guide layout, places a welcome-screen
 * holder fragment in the guide container, and records an "IntroScreen" event with both analytics
 * helpers. The intent's "initiator" extra reaches a new fragment only on first creation; on
 * recreation the fragment the manager restored is reused.
 */
package in.elveza.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.analytics.SingularAnalytics;
import in.elveza.fragment.WelcomeScreenHolderFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;

public class GuideActivity extends ActivityBase {

  private ProgressDialog progressDialog;
  private WelcomeScreenHolderFragment fragment;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injector.getComponent().inject(this);

    setContentView(R.layout.activity_guide);

    String initiator = getIntent().getStringExtra("initiator");
    if (savedInstanceState != null) {
      fragment = (WelcomeScreenHolderFragment) getSupportFragmentManager().findFragmentById(R.id.guide_container);
    } else {
      fragment = WelcomeScreenHolderFragment.newInstance(initiator);
    }
    getSupportFragmentManager().beginTransaction().replace(R.id.guide_container, fragment).commit();

    String name = "IntroScreen";
    Analytics.logEvent(name);
    SingularAnalytics singularAnalytics = SingularAnalytics.INSTANCE;
    // Initialised with this activity just before the event is recorded, so that the helper is set
    // up before use.
    singularAnalytics.init(this);
    singularAnalytics.recordSingularEvent(name, null);
  }
}
