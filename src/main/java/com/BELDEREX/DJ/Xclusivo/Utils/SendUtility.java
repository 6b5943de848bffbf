/*
 * Starts email and phone-call actions through Intents and writes contacts with a ContentProvider
 * batch. The ShareEmail overloads resolve string resources step by step down to the all-String
 * version, which builds one ACTION_SEND intent. save_contact inserts a raw contact plus three data
 * rows in a single applyBatch.
 */
package com.BELDEREX.DJ.Xclusivo.Utils;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import java.util.ArrayList;

/**
 * Email, phone call and address book actions started from the contacts and share screens.
 */
public class SendUtility {
    private static final String TAG = "SendUtility";

    public static void ShareEmail(Activity activity, String address, String subject, String text, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that handle email messages.
        intent.setType("message/rfc822");
        // EXTRA_EMAIL expects an array, so the single address is wrapped in one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    public static void ShareEmail(Activity activity, int addressRes, int subjectRes, int textRes, int chooserTitleRes) {
        // Resolves the address resource, then defers to the overload that resolves the other
        // three.
        ShareEmail(activity, activity.getString(addressRes), subjectRes, textRes, chooserTitleRes);
    }

    public static void ShareEmail(Activity activity, String address, int subjectRes, int textRes, int chooserTitleRes) {
        ShareEmail(activity, address, activity.getString(subjectRes), activity.getString(textRes), activity.getString(chooserTitleRes));
    }

    public static void CallPhone(Context context, String phone) {
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission; without it,
        // startActivity throws a SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Inserts one raw contact (no account) with name, mobile number and work email.
     */
    public static void save_contact(Context context, String name, String phone, String email) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        // Operation 0 creates the raw contact. With null account type and name, it is not tied to
        // any sync account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // Back reference 0 fills RAW_CONTACT_ID with the id produced by operation 0 of this batch,
        // so the raw contact insert must stay first.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, email)
                .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                .build());
        try {
            // Any exception from the batch is only logged, and the method returns normally either
            // way.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            Log.e(TAG, "save_contact failed", e);
        }
    }
}
