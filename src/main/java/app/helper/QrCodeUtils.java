/* Draws a QR code with the logo in its middle. */
package app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeUtils {

    public static Bitmap loadBitmapResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Encodes content into a 400 by 400 matrix and copies it pixel by pixel into an ARGB bitmap,
     * black for set modules and white otherwise; an encoding failure surfaces as WriterException.
     */
    public static Bitmap createQrCode(String content, Bitmap logo) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The logo is drawn at its own size and centred: a 100 pixel logo on the 400 pixel code
        // starts at (400 - 100) / 2 = 150 on both axes; a null logo leaves a plain code.
        if (logo != null) {
            new Canvas(bitmap).drawBitmap(logo, (bitmap.getWidth() - logo.getWidth()) / 2f,
                    (bitmap.getHeight() - logo.getHeight()) / 2f, null);
        }
        return bitmap;
    }
}
