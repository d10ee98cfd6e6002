/*
 * Connects a PackageFragment to the views of its inflated layout. bind looks up each view by id
 * under source, casts it to the type of the matching field and stores it in that field. For
 * clickable views it also attaches a listener that forwards the click to a method on the same
 * target. unbind clears the view fields, so bind must run after the layout exists and unbind after
 * the views are torn down.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed on the fragment so the binder can write its package-private view fields and call its
 * package-private click methods directly.
 */
public class PackageFragment$$ViewBinder<T extends ae.calreren.tripplan.fragment.PackageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is absent from the layout, and the quoted text
    // names the field in that error; a missing view never leaves the field silently null.
    view = finder.findRequiredView(source, R.id.ivImageMain, "field 'ivImageMain'");
    // castView's return type is inferred from the field being assigned, so a layout whose view
    // type differs from the field's declared type fails here, not on first use.
    target.ivImageMain = finder.castView(view, R.id.ivImageMain, "field 'ivImageMain'");
    view = finder.findRequiredView(source, R.id.tvClimate, "field 'tvClimate'");
    target.tvClimate = finder.castView(view, R.id.tvClimate, "field 'tvClimate'");
    view = finder.findRequiredView(source, R.id.tvLikes, "field 'tvLikes'");
    target.tvLikes = finder.castView(view, R.id.tvLikes, "field 'tvLikes'");
    view = finder.findRequiredView(source, R.id.tvPackageTitle, "field 'tvPackageTitle'");
    target.tvPackageTitle = finder.castView(view, R.id.tvPackageTitle, "field 'tvPackageTitle'");
    view = finder.findRequiredView(source, R.id.tvPackageLocation, "field 'tvPackageLocation'");
    target.tvPackageLocation = finder.castView(view, R.id.tvPackageLocation, "field 'tvPackageLocation'");
    view = finder.findRequiredView(source, R.id.tvPackagePrice, "field 'tvPackagePrice'");
    target.tvPackagePrice = finder.castView(view, R.id.tvPackagePrice, "field 'tvPackagePrice'");
    view = finder.findRequiredView(source, R.id.tvPackageDays, "field 'tvPackageDays'");
    target.tvPackageDays = finder.castView(view, R.id.tvPackageDays, "field 'tvPackageDays'");
    view = finder.findRequiredView(source, R.id.llPackageAppBar, "field 'llPackageAppBar'");
    target.llPackageAppBar = finder.castView(view, R.id.llPackageAppBar, "field 'llPackageAppBar'");
    // Its description names both the field and the click method because this view fills a field
    // and also gets a listener.
    view = finder.findRequiredView(source, R.id.tvViewItineraries, "field 'tvViewItineraries' and method 'showItineraries'");
    target.tvViewItineraries = finder.castView(view, R.id.tvViewItineraries, "field 'tvViewItineraries'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap does not open the next screen twice; the anonymous class keeps target
    // through the final parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showItineraries();
      }
    });
    view = finder.findRequiredView(source, R.id.bookNow, "field 'bookNow' and method 'showBooking'");
    target.bookNow = finder.castView(view, R.id.bookNow, "field 'bookNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBooking();
      }
    });
    // rlDays forwards to the same showItineraries method as tvViewItineraries, so both views
    // behave the same way.
    view = finder.findRequiredView(source, R.id.rlDays, "field 'rlDays' and method 'showItineraries'");
    target.rlDays = finder.castView(view, R.id.rlDays, "field 'rlDays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showItineraries();
      }
    });
    // The four day tiles share showDayFragment and pass the clicked view, which the target
    // switches on by id to choose the day index.
    view = finder.findRequiredView(source, R.id.layoutDay1, "field 'layoutDay1' and method 'showDayFragment'");
    target.layoutDay1 = finder.castView(view, R.id.layoutDay1, "field 'layoutDay1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDayFragment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutDay2, "field 'layoutDay2' and method 'showDayFragment'");
    target.layoutDay2 = finder.castView(view, R.id.layoutDay2, "field 'layoutDay2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDayFragment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutDay3, "field 'layoutDay3' and method 'showDayFragment'");
    target.layoutDay3 = finder.castView(view, R.id.layoutDay3, "field 'layoutDay3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDayFragment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutDay4, "field 'layoutDay4' and method 'showDayFragment'");
    target.layoutDay4 = finder.castView(view, R.id.layoutDay4, "field 'layoutDay4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDayFragment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDayImage1, "field 'ivDayImage1'");
    target.ivDayImage1 = finder.castView(view, R.id.ivDayImage1, "field 'ivDayImage1'");
    view = finder.findRequiredView(source, R.id.ivDayImage2, "field 'ivDayImage2'");
    target.ivDayImage2 = finder.castView(view, R.id.ivDayImage2, "field 'ivDayImage2'");
    view = finder.findRequiredView(source, R.id.ivDayImage3, "field 'ivDayImage3'");
    target.ivDayImage3 = finder.castView(view, R.id.ivDayImage3, "field 'ivDayImage3'");
    view = finder.findRequiredView(source, R.id.ivDayImage4, "field 'ivDayImage4'");
    target.ivDayImage4 = finder.castView(view, R.id.ivDayImage4, "field 'ivDayImage4'");
    // ivCall and ivMail share one onClick handler, which tells them apart by the clicked view's
    // id.
    view = finder.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'onClick'");
    target.ivCall = finder.castView(view, R.id.ivCall, "field 'ivCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMail, "field 'ivMail' and method 'onClick'");
    target.ivMail = finder.castView(view, R.id.ivMail, "field 'ivMail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivShare only gets a listener and never fills a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ivShare, "method 'sharePackage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePackage();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivImageMain = null;
    target.tvClimate = null;
    target.tvLikes = null;
    target.tvPackageTitle = null;
    target.tvPackageLocation = null;
    target.tvPackagePrice = null;
    target.tvPackageDays = null;
    target.llPackageAppBar = null;
    target.tvViewItineraries = null;
    target.bookNow = null;
    target.rlDays = null;
    target.layoutDay1 = null;
    target.layoutDay2 = null;
    target.layoutDay3 = null;
    target.layoutDay4 = null;
    target.ivDayImage1 = null;
    target.ivDayImage2 = null;
    target.ivDayImage3 = null;
    target.ivDayImage4 = null;
    target.ivCall = null;
    target.ivMail = null;
  }
}
