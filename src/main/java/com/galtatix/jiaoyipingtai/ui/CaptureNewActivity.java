/*
 * Scans QR codes either from the live camera or from a gallery image and returns the decoded text
 * to the calling activity. The base scanning activity uses the layout from getLayoutId, feeds
 * frames to the analyzer from createAnalyzer and reports hits to onScanResultCallback. The camera
 * icon starts an image picker with request code 200, and onActivityResult decodes the chosen
 * picture with ML Kit. Both paths set RESULT_OK with the text under CameraScan.SCAN_RESULT and
 * finish. The gallery path accepts only content that parses as a JSON object.
 */
package com.galtatix.jiaoyipingtai.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.galtatix.jiaoyipingtai.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.mlkit.vision.barcode.BarcodeDecoder;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.QRCodeAnalyzer;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptureNewActivity extends BarcodeCameraScanActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout ll_back = findViewById(R.id.ll_back);
        ImageView camera = findViewById(R.id.camera);
        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED and no
        // data.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaptureNewActivity.this.finish();
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPickPhoto();
            }
        });
    }

    /**
     * 启动图片选择程序
     */
    private void startPickPhoto() {
        // The request code 200 passed below must match the check in onActivityResult, or the
        // picked image is never decoded.
        Intent intent = new Intent(Intent.ACTION_PICK);
        //指定获取的内容是图片
        intent.setType("image/*");
        startActivityForResult(intent, 200);
    }

    @Override
    public void initCameraScan(CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);

        // 是否播放扫码成功的“哔哔”声
        cameraScan.setPlayBeep(true);
    }

    @Override
    public Analyzer<Result> createAnalyzer() {
        // 默认启动的是 ZXing 的二维码/条形码扫码
        // 如果你需要定制其他码的规则，请使用 DecodeConfig 配置即可
        return new QRCodeAnalyzer(new DecodeConfig()
                        .setHints(DecodeFormatManager.QR_CODE_HINTS)   //如果只有识别二维码的需求，这样设置效率会更高，不设置默认为DecodeFormatManager.DEFAULT_HINTS
                        .setFullAreaScan(false)      //设置是否全区域识别，默认false
                        .setAreaRectRatio(0.8f)     //设置识别区域比例，默认0.8，设置的比例最终会在NV21数据处理裁剪，在定制识别的时候可以提高识别效率
                        .setAreaRectVerticalOffset(0)   //设置识别区域垂直方向偏移量，默认为0，为0表示居中，可以为负数
                        .setAreaRectHorizontalOffset(0) //设置识别区域水平方向偏移量，默认为0，为0表示居中，可以为负数
        );
    }

    @Override
    public int getLayoutId() {
        // 布局中必须要有一个能显示预览图像的View控件，若有则优先取id为 previewViewId 的控件
        // 若没有id为 previewViewId ，则取类型为 PreviewView 的控件
        // 若也没有类型为 PreviewView 的控件，则直接返回一个新的PreviewView对象
        return R.layout.activity_capture;
    }

    @Override
    public void onScanResultCallback(@NonNull AnalyzeResult<Result> result) {
        // 关闭连续扫码
        getCameraScan().setAnalyzeImage(false);

        // The live-camera text is returned unchanged, with no JSON check, unlike the gallery path.
        Intent intent = new Intent();
        intent.putExtra(CameraScan.SCAN_RESULT, result.getResult().getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            //获取选中图片的Uri
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // fromFilePath turns the picked image into an ML Kit input; process runs
                    // asynchronously and reports through one of the two listeners below.
                    BarcodeDecoder.process(BarcodeDecoder.fromFilePath(CaptureNewActivity.this, uri), Barcode.FORMAT_QR_CODE)
                            .addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                                @Override
                                public void onSuccess(List<Barcode> result) {

                                    // Only the first detected code is used, so an image holding
                                    // several QR codes returns whichever one ML Kit lists first.
                                    if(result.size() > 0){
                                        Log.e("ZBK", result.get(0).getRawValue());
                                        try {
                                            // Parsing doubles as validation: text that is not a
                                            // JSON object, such as a plain URL, throws
                                            // JSONException and shows the invalid-code toast
                                            // instead of returning.
                                            JSONObject resJson = new JSONObject(result.get(0).getRawValue());
                                            // 关闭连续扫码
                                            getCameraScan().setAnalyzeImage(false);

                                            Intent intent = new Intent();
                                            // The re-serialized object is returned, so spacing can
                                            // differ from the raw text; for example { "a": 1 }
                                            // comes back as {"a":1}.
                                            intent.putExtra(CameraScan.SCAN_RESULT, resJson.toString());
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        } catch (JSONException e) {
                                            Toast.makeText(CaptureNewActivity.this, "无效二维码", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(CaptureNewActivity.this, "无效二维码", Toast.LENGTH_SHORT).show();
                                    }


                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    // Fires when decoding itself fails. An image that decodes but
                                    // holds no QR code reaches the success listener with an empty
                                    // list instead.
                                    Toast.makeText(CaptureNewActivity.this, "识别失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                } catch (IOException e) {
                    // An image file that cannot be read is rethrown unchecked from
                    // onActivityResult rather than shown as a toast.
                    throw new RuntimeException(e);
                }

            }
        }
    }
}
