/*
 * Prints an existing file by copying its bytes to the print framework's output. onLayout reports a
 * document of type CONTENT_TYPE_DOCUMENT named fileName, unless the job is already cancelled.
 * onWrite then copies the file in 1024-byte chunks to the destination descriptor and reports all
 * pages as written. Any exception during the copy is reported through onWriteFailed.
 */
package in.elveza.adapter;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PrintAdapter extends PrintDocumentAdapter {

	private File fileToPrint;

	private String fileName;

	public PrintAdapter(final File file, String fileName) {

		fileToPrint = file;
		this.fileName = fileName;
	}

	@Override
	public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination,
						CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {

		InputStream input = null;
		OutputStream output = null;

		try {

			input = new FileInputStream(fileToPrint);
			output = new FileOutputStream(destination.getFileDescriptor());

			byte[] buf = new byte[1024];
			int bytesRead;

			bytesRead = input.read(buf);
			// read returns -1 at end of file; on a file stream with a non-empty buffer it returns
			// at least one byte otherwise, so this loop copies the entire file.
			while (bytesRead > 0) {
				output.write(buf, 0, bytesRead);

				bytesRead = input.read(buf);
			}

			// Reports ALL_PAGES whatever pageRanges were requested, because the file is passed
			// through whole.
			writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

		} catch (Exception e) {
			// A missing file or a failed write both end here; the message passed on may be null.
			writeResultCallback.onWriteFailed(e.getMessage());
		} finally {

			// Close errors are only logged, since the result has already been reported to the
			// callback.
			try {
				if (input != null) {
					input.close();
				}

				if (output != null) {
					output.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes1,
						 CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {

		// Cancellation is checked once, before the document info is built.
		if (cancellationSignal.isCanceled()) {

			layoutResultCallback.onLayoutCancelled();
			return;
		}

		PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(fileName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT);
		PrintDocumentInfo printDocumentInfo = builder.build();

		// Passing true marks the layout as changed, which makes the framework request a fresh
		// write.
		layoutResultCallback.onLayoutFinished(printDocumentInfo, true);
	}
}
