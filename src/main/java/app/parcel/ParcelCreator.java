/*
 * Decodes Parcel data into 27 Parcelable classes through one shared Parcelable.Creator, whose int
 * type picks the class, and writes GetServiceRequest back out in a field-id layout.
 * createFromParcel and newArray switch on the same type values, so each number from 0 to 25 names
 * one class in both, and any other number falls to BundleMessage in both. Most branches follow one
 * pattern: a bound from id_2.r, a loop that reads an int header per field and dispatches on its
 * low 16 bits, defaults for ids that never appear, a closing id_2.i call, then construction.
 * writeToParcel and branch 5 must agree on field ids, since one emits what the other reads.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_face_bundled.id_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;

import connection.ConnectionOutcome;
import connection.FeatureInfo;
import identity.CallerIdentity;
import location.AvailabilityEntry;
import location.LocationQuery;
import location.LocationSettingsQuery;
import location.SettingsQueryResult;
import location.SettingsStates;
import location.TrackingRequest;
import message.BundleMessage;
import signin.IntentResult;
import signin.SignInRequest;
import signin.SignInResponse;
import signin.StringListResult;
import status.CodeFlag;
import status.PendingIntentResult;
import status.ToggleSetting;
import widget.SavedToggleState;

/**
 * Implements the raw Parcelable.Creator, so both methods are typed only as Object and Object[];
 * the class a caller actually gets depends wholly on type.
 */
public final class ParcelCreator implements Parcelable.Creator {
   // Selects which Parcelable class this creator builds.
   public final int type;

   /**
    * Any int is accepted. Values outside 0 to 25, negatives included, select BundleMessage in both
    * createFromParcel and newArray, and because type is final, one instance always builds the same
    * class.
    */
   public ParcelCreator(int type) {
      this.type = type;
   }

   // Writes the request field by field; 20293 is the object header id.
   public static void writeToParcel(GetServiceRequest request, Parcel parcel, int flags) {
      // start from jd_2.j is passed back to jd_2.k as the final call, so every field write must
      // sit between them; a new field has to be added before jd_2.k.
      int start = jd_2.j(parcel, 20293);
      int version = request.version;
      // Each int-sized field is a jd_2.l call with the field id and 4, then a writeInt, which
      // emits exactly four bytes. Branch 5 of createFromParcel reads ids 1, 2 and 3 back as
      // version, serviceId and clientVersion.
      jd_2.l(parcel, 1, 4);
      parcel.writeInt(version);
      int serviceId = request.serviceId;
      jd_2.l(parcel, 2, 4);
      parcel.writeInt(serviceId);
      int clientVersion = request.clientVersion;
      jd_2.l(parcel, 3, 4);
      parcel.writeInt(clientVersion);
      // Ids 4 to 8 go through typed jd_2 calls with no separate writeInt; flags is passed along
      // only for the Parcelable-carrying fields: scopes, account and both feature arrays.
      jd_2.f(parcel, 4, request.packageName);
      jd_2.c(parcel, 5, request.binder);
      jd_2.h(parcel, 6, request.scopes, flags);
      jd_2.a(parcel, 7, request.extras);
      jd_2.e(parcel, 8, request.account, flags);
      // Id 9 is never written: the numbering jumps from 8 to 10, and branch 5 has no case 9
      // either, so giving 9 a meaning needs a change on both sides.
      jd_2.h(parcel, 10, request.defaultFeatures, flags);
      jd_2.h(parcel, 11, request.apiFeatures, flags);
      // Booleans are stored as ints, true as 1 and false as 0, under the same id-plus-4 pattern;
      // enabled, mode and flag take ids 12, 13 and 14.
      int enabled = request.enabled ? 1 : 0;
      jd_2.l(parcel, 12, 4);
      parcel.writeInt(enabled);
      int mode = request.mode;
      jd_2.l(parcel, 13, 4);
      parcel.writeInt(mode);
      int flag = request.flag ? 1 : 0;
      jd_2.l(parcel, 14, 4);
      parcel.writeInt(flag);
      // tag, id 15, is the last field and must stay ahead of the closing jd_2.k call.
      jd_2.f(parcel, 15, request.tag);
      jd_2.k(parcel, start);
   }

   /**
    * Builds one object of the class chosen by type from the current parcel position. Within a
    * framed branch, field order in the stream does not matter, because each header is dispatched
    * by id. A repeated id overwrites the earlier value, so the last occurrence wins, and an absent
    * id leaves the local at its initial value.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.type) {
         case 0: {
            // end from id_2.r bounds the field loop: reading stops once dataPosition reaches it,
            // and the same end is handed to id_2.i after the loop.
            int end = id_2.r(parcel);
            Account account = null;
            int version = 0;
            int code = 0;
            GoogleSignInAccount signInAccount = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // The cast to char keeps only the low 16 bits of header as the field id. For
               // example, a header of 0x00040005 dispatches to case 5, while the id_2 calls still
               // receive the full header.
               switch ((char) header) {
                  case 1:
                     version = id_2.n(parcel, header);
                     break;
                  case 2:
                     account = id_2.d(parcel, header, Account.CREATOR);
                     break;
                  case 3:
                     code = id_2.n(parcel, header);
                     break;
                  case 4:
                     signInAccount = id_2.d(parcel, header, GoogleSignInAccount.CREATOR);
                     break;
                  // Ids without a case are passed with their full header to id_2.q. The switch has
                  // no branch that leaves the loop, so an unknown id does not stop the scan of
                  // later fields.
                  default:
                     id_2.q(parcel, header);
               }
            }
            // id_2.i gets the same end that bounded the loop, and it runs only after every field
            // has been dispatched.
            id_2.i(parcel, end);
            // Arguments follow id order 1 to 4. Missing ids give 0 for version and code and null
            // for both account objects.
            return new SignInAccountParams(version, account, code, signInAccount);
         }
         case 1: {
            int end = id_2.r(parcel);
            int version = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            IBinder binder = null;
            ConnectionOutcome outcome = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = id_2.n(parcel, header);
                     break;
                  case 2:
                     binder = id_2.m(parcel, header);
                     break;
                  case 3:
                     outcome = id_2.d(parcel, header, ConnectionOutcome.CREATOR);
                     break;
                  case 4:
                     firstFlag = id_2.j(parcel, header);
                     break;
                  case 5:
                     secondFlag = id_2.j(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // The constructor takes binder (id 2) before outcome (id 3), then the flags from ids 4
            // and 5. An empty field set yields version 0, null binder and outcome, and both flags
            // false.
            return new CallbackParams(version, binder, outcome, firstFlag, secondFlag);
         }
         case 2: {
            int end = id_2.r(parcel);
            int version = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            int firstValue = 0;
            int secondValue = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = id_2.n(parcel, header);
                     break;
                  case 2:
                     firstFlag = id_2.j(parcel, header);
                     break;
                  case 3:
                     secondFlag = id_2.j(parcel, header);
                     break;
                  case 4:
                     firstValue = id_2.n(parcel, header);
                     break;
                  case 5:
                     secondValue = id_2.n(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // Ids 2 and 3 are booleans and ids 4 and 5 ints, passed in that order. Branch 4 also
            // reads this class as a nested field through FlagsParams.CREATOR.
            return new FlagsParams(version, firstFlag, secondFlag, firstValue, secondValue);
         }
         case 3: {
            int end = id_2.r(parcel);
            Bundle bundle = null;
            ParamsHolder holder = null;
            int value = 0;
            FeatureInfo[] features = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     bundle = id_2.a(parcel, header);
                     break;
                  case 2:
                     features = id_2.g(parcel, header, FeatureInfo.CREATOR);
                     break;
                  case 3:
                     value = id_2.n(parcel, header);
                     break;
                  case 4:
                     // Id 4 nests a ParamsHolder decoded through ParamsHolder.CREATOR, the class
                     // that branch 4 builds.
                     holder = id_2.d(parcel, header, ParamsHolder.CREATOR);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // ExtrasBundle is filled through its fields after the loop instead of a constructor.
            // bundle comes from id 1, features from id 2, value from id 3 and paramsHolder from id
            // 4; each stays null or 0 if absent.
            ExtrasBundle extras = new ExtrasBundle();
            extras.bundle = bundle;
            extras.features = features;
            extras.value = value;
            extras.paramsHolder = holder;
            return extras;
         }
         case 4: {
            int end = id_2.r(parcel);
            FlagsParams flagsParams = null;
            boolean firstFlag = false;
            boolean secondFlag = false;
            int[] firstValues = null;
            int value = 0;
            int[] secondValues = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     flagsParams = id_2.d(parcel, header, FlagsParams.CREATOR);
                     break;
                  case 2:
                     firstFlag = id_2.j(parcel, header);
                     break;
                  case 3:
                     secondFlag = id_2.j(parcel, header);
                     break;
                  case 4:
                     // Ids 4 and 6 are int arrays assigned from id_2.c and kept apart as
                     // firstValues and secondValues. The constructor places the int from id 5
                     // between them.
                     firstValues = id_2.c(parcel, header);
                     break;
                  case 5:
                     value = id_2.n(parcel, header);
                     break;
                  case 6:
                     secondValues = id_2.c(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            return new ParamsHolder(flagsParams, firstFlag, secondFlag, firstValues, value, secondValues);
         }
         case 5: {
            int end = id_2.r(parcel);
            // extras starts as a fresh empty Bundle, not null, so a stream without id 7 still
            // gives the request a non-null Bundle.
            Bundle extras = new Bundle();
            // scopes and both feature arrays start from the GetServiceRequest defaults.
            // defaultFeatures is seeded from apiFeatures, so both refer to DEFAULT_FEATURES until
            // id 10 or 11 replaces one of them.
            Scope[] scopes = GetServiceRequest.DEFAULT_SCOPES;
            FeatureInfo[] apiFeatures = GetServiceRequest.DEFAULT_FEATURES;
            String packageName = null;
            IBinder binder = null;
            Account account = null;
            String tag = null;
            int version = 0;
            int serviceId = 0;
            int clientVersion = 0;
            boolean enabled = false;
            int mode = 0;
            boolean flag = false;
            FeatureInfo[] defaultFeatures = apiFeatures;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = id_2.n(parcel, header);
                     break;
                  case 2:
                     serviceId = id_2.n(parcel, header);
                     break;
                  case 3:
                     clientVersion = id_2.n(parcel, header);
                     break;
                  case 4:
                     packageName = id_2.e(parcel, header);
                     break;
                  case 5:
                     binder = id_2.m(parcel, header);
                     break;
                  case 6:
                     scopes = id_2.g(parcel, header, Scope.CREATOR);
                     break;
                  case 7:
                     extras = id_2.a(parcel, header);
                     break;
                  case 8:
                     account = id_2.d(parcel, header, Account.CREATOR);
                     break;
                  // Ids here match writeToParcel one for one, including the gap at 9, so an
                  // incoming id 9 goes to id_2.q.
                  case 10:
                     defaultFeatures = id_2.g(parcel, header, FeatureInfo.CREATOR);
                     break;
                  case 11:
                     apiFeatures = id_2.g(parcel, header, FeatureInfo.CREATOR);
                     break;
                  case 12:
                     enabled = id_2.j(parcel, header);
                     break;
                  case 13:
                     mode = id_2.n(parcel, header);
                     break;
                  case 14:
                     flag = id_2.j(parcel, header);
                     break;
                  case 15:
                     tag = id_2.e(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // The fourteen arguments follow id order, 1 to 8 then 10 to 15, the same order
            // writeToParcel uses.
            return new GetServiceRequest(version, serviceId, clientVersion, packageName, binder, scopes, extras, account, defaultFeatures, apiFeatures, enabled, mode, flag, tag);
         }
         case 6: {
            int end = id_2.r(parcel);
            long time = 0;
            AvailabilityEntry[] entries = null;
            int firstStatus = 1;
            int secondStatus = 1;
            // Missing ids leave both statuses at 1, status at 1000, time at 0 and entries null.
            int status = 1000;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     firstStatus = id_2.n(parcel, header);
                     break;
                  case 2:
                     secondStatus = id_2.n(parcel, header);
                     break;
                  case 3:
                     time = id_2.o(parcel, header);
                     break;
                  case 4:
                     status = id_2.n(parcel, header);
                     break;
                  case 5:
                     entries = id_2.g(parcel, header, AvailabilityEntry.CREATOR);
                     break;
                  case 6:
                     // Id 6 is read as a boolean and its value discarded, so it never reaches
                     // LocationAvailability.
                     id_2.j(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // status, read from id 4, is the first constructor argument, ahead of the statuses
            // from ids 1 and 2.
            return new LocationAvailability(status, firstStatus, secondStatus, time, entries);
         }
         case 7: {
            int end = id_2.r(parcel);
            WorkSource workSource = new WorkSource();
            CallerIdentity identity = null;
            boolean waitForAccurateLocation = false;
            int granularity = 0;
            int throttleBehavior = 0;
            boolean bypass = false;
            // These defaults apply whenever the stream omits the matching id: maxUpdateAge -1,
            // maxUpdates Integer.MAX_VALUE, both expiry values Long.MAX_VALUE, priority 102, a new
            // empty WorkSource and a null identity.
            long maxUpdateAge = -1;
            float minUpdateDistance = 0.0f;
            int maxUpdates = Integer.MAX_VALUE;
            long interval = 3600000;
            long minUpdateInterval = 600000;
            long maxUpdateDelay = 0;
            long expireAt = Long.MAX_VALUE;
            long durationMillis = Long.MAX_VALUE;
            int priority = 102;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     priority = id_2.n(parcel, header);
                     break;
                  case 2:
                     interval = id_2.o(parcel, header);
                     break;
                  case 3:
                     minUpdateInterval = id_2.o(parcel, header);
                     break;
                  // Case 4 shares the default branch, so id 4 is handled like an unknown id; id 14
                  // and ids above 17 take the same path.
                  case 4:
                  default:
                     id_2.q(parcel, header);
                     break;
                  case 5:
                     expireAt = id_2.o(parcel, header);
                     break;
                  case 6:
                     maxUpdates = id_2.n(parcel, header);
                     break;
                  case 7:
                     // Id 7 is the only float field here, assigned from id_2.l.
                     minUpdateDistance = id_2.l(parcel, header);
                     break;
                  case 8:
                     maxUpdateDelay = id_2.o(parcel, header);
                     break;
                  case 9:
                     waitForAccurateLocation = id_2.j(parcel, header);
                     break;
                  case 10:
                     durationMillis = id_2.o(parcel, header);
                     break;
                  case 11:
                     maxUpdateAge = id_2.o(parcel, header);
                     break;
                  case 12:
                     granularity = id_2.n(parcel, header);
                     break;
                  case 13:
                     throttleBehavior = id_2.n(parcel, header);
                     break;
                  case 15:
                     bypass = id_2.j(parcel, header);
                     break;
                  case 16:
                     workSource = id_2.d(parcel, header, WorkSource.CREATOR);
                     break;
                  case 17:
                     identity = id_2.d(parcel, header, CallerIdentity.CREATOR);
                     break;
               }
            }
            id_2.i(parcel, end);
            // The fifteen arguments do not follow id order: maxUpdateDelay (id 8) is fourth and
            // waitForAccurateLocation (id 9) ninth. Mapping a new id means placing it correctly
            // both as a local and as an argument.
            return new LocationRequest(priority, interval, minUpdateInterval, maxUpdateDelay, expireAt, durationMillis, maxUpdates, minUpdateDistance, waitForAccurateLocation, maxUpdateAge, granularity, throttleBehavior, bypass, workSource, identity);
         }
         case 8: {
            int end = id_2.r(parcel);
            // locations starts as LocationResult.b and is replaced only by id 1; every other id, 0
            // included, goes to id_2.q.
            List locations = LocationResult.b;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char) header != 1) {
                  id_2.q(parcel, header);
               } else {
                  locations = id_2.h(parcel, header, Location.CREATOR);
               }
            }
            id_2.i(parcel, end);
            return new LocationResult(locations);
         }
         case 9: {
            int end = id_2.r(parcel);
            // requests stays null if id 1 is absent, and alwaysShow and needBle default to false.
            ArrayList requests = null;
            boolean alwaysShow = false;
            boolean needBle = false;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     requests = id_2.h(parcel, header, LocationRequest.CREATOR);
                     break;
                  case 2:
                     alwaysShow = id_2.j(parcel, header);
                     break;
                  case 3:
                     needBle = id_2.j(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            return new LocationSettingsQuery(requests, alwaysShow, needBle);
         }
         case 10: {
            int end = id_2.r(parcel);
            Status status = null;
            SettingsStates states = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     // Either status or states comes back null when its id is missing; states is
                     // decoded through SettingsStates.CREATOR, the class branch 11 builds.
                     status = id_2.d(parcel, header, Status.CREATOR);
                     break;
                  case 2:
                     states = id_2.d(parcel, header, SettingsStates.CREATOR);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            return new SettingsQueryResult(status, states);
         }
         case 11: {
            int end = id_2.r(parcel);
            boolean gpsUsable = false;
            boolean networkUsable = false;
            boolean bleUsable = false;
            boolean gpsPresent = false;
            boolean networkPresent = false;
            boolean blePresent = false;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     gpsUsable = id_2.j(parcel, header);
                     break;
                  case 2:
                     networkUsable = id_2.j(parcel, header);
                     break;
                  case 3:
                     bleUsable = id_2.j(parcel, header);
                     break;
                  case 4:
                     gpsPresent = id_2.j(parcel, header);
                     break;
                  case 5:
                     networkPresent = id_2.j(parcel, header);
                     break;
                  case 6:
                     blePresent = id_2.j(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // Six booleans in id order 1 to 6; any that is omitted stays false.
            return new SettingsStates(gpsUsable, networkUsable, bleUsable, gpsPresent, networkPresent, blePresent);
         }
         case 12: {
            int end = id_2.r(parcel);
            // Missing times default to -1 and missing statuses to 1, unlike branch 6, where the
            // missing time is 0.
            long firstTime = -1;
            long secondTime = -1;
            int firstStatus = 1;
            int secondStatus = 1;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     firstStatus = id_2.n(parcel, header);
                     break;
                  case 2:
                     secondStatus = id_2.n(parcel, header);
                     break;
                  case 3:
                     firstTime = id_2.o(parcel, header);
                     break;
                  case 4:
                     secondTime = id_2.o(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            return new AvailabilityEntry(firstStatus, secondStatus, firstTime, secondTime);
         }
         case 13: {
            int end = id_2.r(parcel);
            long time = 0;
            boolean enabled = false;
            WorkSource workSource = null;
            String tag = null;
            int[] codes = null;
            boolean flag = false;
            String contextTag = null;
            long elapsedTime = 0;
            String extraTag = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     time = id_2.o(parcel, header);
                     break;
                  case 2:
                     enabled = id_2.j(parcel, header);
                     break;
                  case 3:
                     workSource = id_2.d(parcel, header, WorkSource.CREATOR);
                     break;
                  case 4:
                     tag = id_2.e(parcel, header);
                     break;
                  case 5:
                     codes = id_2.c(parcel, header);
                     break;
                  case 6:
                     flag = id_2.j(parcel, header);
                     break;
                  case 7:
                     contextTag = id_2.e(parcel, header);
                     break;
                  case 8:
                     elapsedTime = id_2.o(parcel, header);
                     break;
                  case 9:
                     extraTag = id_2.e(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // Nine fields, ids 1 to 9, in constructor order; strings and codes stay null, and
            // longs stay 0, when absent.
            return new TrackingRequest(time, enabled, workSource, tag, codes, flag, contextTag, elapsedTime, extraTag);
         }
         case 14: {
            int end = id_2.r(parcel);
            ArrayList activities = null;
            Bundle extras = null;
            int code = 0;
            long time = 0;
            long elapsedTime = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     activities = id_2.h(parcel, header, DetectedActivity.CREATOR);
                     break;
                  case 2:
                     time = id_2.o(parcel, header);
                     break;
                  case 3:
                     elapsedTime = id_2.o(parcel, header);
                     break;
                  case 4:
                     code = id_2.n(parcel, header);
                     break;
                  case 5:
                     extras = id_2.a(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // The result is created empty and filled by field assignment after the two
            // Checks.check calls, so the conditions test the decoded locals.
            ActivityRecognitionResult result = new ActivityRecognitionResult();
            // The conditions need a non-null, non-empty activities list and both times above 0.
            // For example, time 5 with elapsedTime 0 makes the second condition false, and so does
            // the default 0 when id 2 or 3 is missing.
            Checks.check("Must have at least 1 detected activity", activities != null && !activities.isEmpty());
            Checks.check("Must set times", time > 0 && elapsedTime > 0);
            // Fields a to e take the locals with no further checks; extras may be null and code 0.
            result.a = activities;
            result.b = time;
            result.c = elapsedTime;
            result.d = code;
            result.e = extras;
            return result;
         }
         case 15: {
            int end = id_2.r(parcel);
            WorkSource workSource = new WorkSource();
            CallerIdentity identity = null;
            int granularity = 0;
            boolean bypass = false;
            int throttleBehavior = 0;
            // Defaults are maxUpdateAge and durationMillis Long.MAX_VALUE, priority 102,
            // granularity and throttleBehavior 0, a new empty WorkSource and a null identity. Id 8
            // has no case and goes to id_2.q.
            long maxUpdateAge = Long.MAX_VALUE;
            long durationMillis = Long.MAX_VALUE;
            int priority = 102;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     maxUpdateAge = id_2.o(parcel, header);
                     break;
                  case 2:
                     granularity = id_2.n(parcel, header);
                     break;
                  case 3:
                     priority = id_2.n(parcel, header);
                     break;
                  case 4:
                     durationMillis = id_2.o(parcel, header);
                     break;
                  case 5:
                     bypass = id_2.j(parcel, header);
                     break;
                  case 6:
                     workSource = id_2.d(parcel, header, WorkSource.CREATOR);
                     break;
                  case 7:
                     throttleBehavior = id_2.n(parcel, header);
                     break;
                  case 9:
                     identity = id_2.d(parcel, header, CallerIdentity.CREATOR);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // The arguments run through ids 1 to 5, then throttleBehavior (id 7) before workSource
            // (id 6), and identity (id 9) last.
            return new LocationQuery(maxUpdateAge, granularity, priority, durationMillis, bypass, throttleBehavior, workSource, identity);
         }
         case 16: {
            int end = id_2.r(parcel);
            int activityType = 0;
            int confidence = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     activityType = id_2.n(parcel, header);
                     break;
                  case 2:
                     confidence = id_2.n(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // Both activityType and confidence are 0 if absent. Branch 14 reads a list of this
            // class as its id 1 field.
            return new DetectedActivity(activityType, confidence);
         }
         case 17: {
            // No id framing here: the constructor is given the parcel at its current position, and
            // the byte read afterwards is whatever follows. Any non-zero byte means enabled, and
            // the byte must be read after the constructor, never before.
            SavedToggleState state = new SavedToggleState(parcel);
            state.enabled = parcel.readByte() != 0;
            return state;
         }
         case 18: {
            int end = id_2.r(parcel);
            Intent intent = null;
            int version = 0;
            int resultCode = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = id_2.n(parcel, header);
                     break;
                  case 2:
                     resultCode = id_2.n(parcel, header);
                     break;
                  case 3:
                     intent = id_2.d(parcel, header, Intent.CREATOR);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // version, resultCode and the Intent are passed in id order; the Intent is null when
            // id 3 is missing.
            return new IntentResult(version, resultCode, intent);
         }
         case 19: {
            int end = id_2.r(parcel);
            ArrayList<String> values = null;
            String text = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     // Id 1 is read by hand: size from id_2.p and the position right after it are
                     // saved. A size of 0 yields a null list without calling
                     // createStringArrayList.
                     int size = id_2.p(parcel, header);
                     int position = parcel.dataPosition();
                     if (size != 0) {
                        values = parcel.createStringArrayList();
                        // The cursor is reset to position plus size, whatever
                        // createStringArrayList consumed, so the next header is read from the end
                        // of this field. For example, size 40 at position 120 resumes at 160.
                        parcel.setDataPosition(position + size);
                     } else {
                        values = null;
                     }
                     break;
                  case 2:
                     text = id_2.e(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // text (id 2) is the first constructor argument, ahead of the list from id 1.
            return new StringListResult(text, values);
         }
         case 20: {
            int end = id_2.r(parcel);
            SignInAccountParams params = null;
            int version = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = id_2.n(parcel, header);
                     break;
                  case 2:
                     // Id 2 nests a SignInAccountParams read through its CREATOR, the class branch
                     // 0 builds; version defaults to 0.
                     params = id_2.d(parcel, header, SignInAccountParams.CREATOR);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            return new SignInRequest(version, params);
         }
         case 21: {
            int end = id_2.r(parcel);
            int version = 0;
            ConnectionOutcome outcome = null;
            CallbackParams callbackParam = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = id_2.n(parcel, header);
                     break;
                  case 2:
                     outcome = id_2.d(parcel, header, ConnectionOutcome.CREATOR);
                     break;
                  case 3:
                     callbackParam = id_2.d(parcel, header, CallbackParams.CREATOR);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // Combines a ConnectionOutcome from id 2 with a CallbackParams from id 3, the class
            // branch 1 builds; either is null if its id is missing.
            return new SignInResponse(version, outcome, callbackParam);
         }
         case 22: {
            int end = id_2.r(parcel);
            boolean flag = false;
            int value = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     flag = id_2.j(parcel, header);
                     break;
                  case 2:
                     value = id_2.n(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // ToggleSetting takes value before flag, the reverse of their ids, where flag is 1 and
            // value is 2.
            return new ToggleSetting(value, flag);
         }
         case 23: {
            int end = id_2.r(parcel);
            PendingIntent pendingIntent = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char) header != 1) {
                  id_2.q(parcel, header);
               } else {
                  // Only id 1 is used; the PendingIntent is read with the platform's
                  // PendingIntent.CREATOR and stays null if absent.
                  pendingIntent = id_2.d(parcel, header, PendingIntent.CREATOR);
               }
            }
            id_2.i(parcel, end);
            return new PendingIntentResult(pendingIntent);
         }
         case 24: {
            int end = id_2.r(parcel);
            int value = 0;
            boolean flag = false;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     value = id_2.n(parcel, header);
                     break;
                  case 2:
                     flag = id_2.j(parcel, header);
                     break;
                  default:
                     id_2.q(parcel, header);
               }
            }
            id_2.i(parcel, end);
            // CodeFlag takes value (id 1) then flag (id 2), matching id order, unlike branch 22.
            return new CodeFlag(value, flag);
         }
         case 25:
            // The parcel goes straight to ParcelImpl, with no id loop or end bound around it.
            return new ParcelImpl(parcel);
         default: {
            int end = id_2.r(parcel);
            Bundle bundle = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Every type outside 0 to 25 lands here. Only id 2 is kept, so id 1 and all other
               // ids go to id_2.q, and bundle is null unless id 2 appears.
               if ((char) header != 2) {
                  id_2.q(parcel, header);
               } else {
                  bundle = id_2.a(parcel, header);
               }
            }
            id_2.i(parcel, end);
            return new BundleMessage(bundle);
         }
      }
   }

   /**
    * Must name the same class for each type as createFromParcel; otherwise array element types
    * would not match the objects that createFromParcel returns. A negative size makes Java throw
    * NegativeArraySizeException.
    */
   @Override
   public final Object[] newArray(int size) {
      switch (this.type) {
         case 0:
            return new SignInAccountParams[size];
         case 1:
            return new CallbackParams[size];
         case 2:
            return new FlagsParams[size];
         case 3:
            return new ExtrasBundle[size];
         case 4:
            return new ParamsHolder[size];
         case 5:
            return new GetServiceRequest[size];
         case 6:
            return new LocationAvailability[size];
         case 7:
            return new LocationRequest[size];
         case 8:
            return new LocationResult[size];
         case 9:
            return new LocationSettingsQuery[size];
         case 10:
            return new SettingsQueryResult[size];
         case 11:
            return new SettingsStates[size];
         case 12:
            return new AvailabilityEntry[size];
         case 13:
            return new TrackingRequest[size];
         case 14:
            return new ActivityRecognitionResult[size];
         case 15:
            return new LocationQuery[size];
         case 16:
            return new DetectedActivity[size];
         case 17:
            return new SavedToggleState[size];
         case 18:
            return new IntentResult[size];
         case 19:
            return new StringListResult[size];
         case 20:
            return new SignInRequest[size];
         case 21:
            return new SignInResponse[size];
         case 22:
            return new ToggleSetting[size];
         case 23:
            return new PendingIntentResult[size];
         case 24:
            return new CodeFlag[size];
         case 25:
            return new ParcelImpl[size];
         // Types outside 0 to 25 produce BundleMessage arrays, matching the default branch of
         // createFromParcel.
         default:
            return new BundleMessage[size];
      }
   }
}
